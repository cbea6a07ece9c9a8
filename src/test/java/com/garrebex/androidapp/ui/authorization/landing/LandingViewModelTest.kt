/*
 * Builds a LandingViewModel by hand from the user data store, a refresh repository and the
 * question and reply request modules, then drives loadQuestions and selectResponses against the
 * server held by the test rule. The view model is given Dispatchers.IO, so its results do not
 * arrive on the test thread. Each test therefore polls uiState through await, which also drains
 * the Robolectric main looper, before it asserts. One test checks the first two question ids, and
 * the other checks that a single-answer question keeps only one chosen response.
 */
package com.garrebex.androidapp.ui.authorization.landing

import android.app.Application
import com.garrebex.StandInServerRule
import com.garrebex.core.repository.LandingRepository
import com.garrebex.core.repository.RecordingTracking
import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.request.ServicesModule
import com.garrebex.core.request.interceptors.AuthorizationInterceptor
import com.garrebex.core.request.interceptors.UserInterceptor
import com.garrebex.core.request.requests.auth.AuthorizationServicesModule
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequestModule
import com.garrebex.core.request.requests.auth.landing.questions.QuestionRequestModule
import com.garrebex.core.request.requests.auth.refresh.RefreshRequestModule
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.storage.datastore.user.UserDataSourceModule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LandingViewModelTest {
    /**
     * JUnit applies this rule around each test method, and its server answers the requests made by
     * the services that viewModel builds.
     */
    @get:Rule
    val host = StandInServerRule()
    /**
     * This is a getter, so each access asks Robolectric for the current application instead of
     * keeping one captured at construction.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The order of construction matters. The user store feeds the refresh repository and both
     * interceptors, and AuthorizationInterceptor takes the refresh repository, so the auth
     * services and the refresh repository must exist before provideServices is called.
     */
    private fun viewModel(): LandingViewModel {
        val userStore = UserDataSourceModule.provideUserDataSource(UserDataSourceModule.provideUserDataStore(context, Dispatchers.IO))
        val authServices = AuthorizationServicesModule.provideAuthorizeServices(UserAgentInterceptor())
        val refresh = RefreshRepository(RefreshRequestModule.provideRefreshRequest(authServices), userStore, context)
        val services = ServicesModule.provideServices(
            AuthorizationInterceptor(userStore, refresh), UserInterceptor(userStore), UserAgentInterceptor()
        )
        val repository = LandingRepository(
            QuestionRequestModule.provideQuestionRequest(services),
            ReplyQuestionsRequestModule.provideReplyQuestionsRequest(services),
            RecordingTracking(),
            context,
        )
        // The dispatcher passed here is Dispatchers.IO and not a test dispatcher, so state changes
        // land later and must be polled.
        return LandingViewModel(repository, Dispatchers.IO)
    }

    /**
     * Polls done every 20 ms for at most 10 000 ms, idling the main looper on each round so that
     * posted main-thread work runs. On timeout it simply returns, so the assertions that follow
     * are what report the failure.
     */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun questionnaireComesFromTheServer() {
        val viewModel = viewModel()
        viewModel.loadQuestions()
        await { !viewModel.uiState.value.isLoading }

        val data = viewModel.uiState.value
        assertNull(data.error)
        // take(2) compares only the first two ids, so extra questions after them do not matter,
        // while fewer than two fails.
        assertEquals(listOf("who", "goals"), data.questions.map { it.id }.take(2))
    }

    @Test
    fun aSingleAnswerQuestionKeepsOnlyTheFirstChosenResponse() {
        val viewModel = viewModel()
        viewModel.loadQuestions()
        await { viewModel.uiState.value.questions.isNotEmpty() }
        // Picks the first question whose canAnswerMultiple is false, and throws
        // NoSuchElementException if there is none.
        val question = viewModel.uiState.value.questions.first { !it.canAnswerMultiple }

        // Every response key is sent as true at once, so the view model has to drop all but one of
        // them.
        viewModel.selectResponses(question.id, question.responses.mapValues { true })
        await { viewModel.uiState.value.questions.first { it.id == question.id }.responses.containsValue(true) }

        val responses = viewModel.uiState.value.questions.first { it.id == question.id }.responses
        // Only the first key of the original map may stay true. For example, keys a, b and c all
        // sent as true must leave just a, which relies on mapValues and filterValues keeping key
        // order.
        assertEquals(listOf(question.responses.keys.first()), responses.filterValues { it }.keys.toList())
    }
}
