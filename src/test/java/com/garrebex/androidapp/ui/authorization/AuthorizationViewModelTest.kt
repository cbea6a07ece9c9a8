package com.garrebex.androidapp.ui.authorization

import android.app.Application
import carousel.CarouselViewData
import com.garrebex.core.Result
import com.garrebex.core.data.filereader.FileReader
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.data.webapi.GsonDateAdapter
import com.garrebex.core.data.webapi.GsonDateTimeAdapter
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.data.webapi.serverUrl
import com.garrebex.core.domain.payments.PurchaseManagerModule2
import com.garrebex.core.domain.payments.PurchaseManagerModule2_ProvidePurchaseManagerFactory
import com.garrebex.core.domain.repositories.ProfileRepositoryImpl
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepositoryImpl
import com.garrebex.core.domain.state.AuthorizationState
import com.garrebex.core.repository.ProfileRepository
import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.repository.UserRepository
import com.garrebex.core.request.ServicesModule
import com.garrebex.core.request.interceptors.AuthorizationInterceptor
import com.garrebex.core.request.interceptors.UserInterceptor
import com.garrebex.core.request.requests.auth.AuthorizationServicesModule
import com.garrebex.core.request.requests.auth.login.LoginRequestModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import com.garrebex.core.request.requests.auth.refresh.RefreshRequestModule
import com.garrebex.core.request.requests.user.profile.CreateProfileRequestModule
import com.garrebex.core.request.requests.user.profile.ProfileRequestModule
import com.garrebex.core.request.requests.user.profiles.ProfilesRequestModule
import com.garrebex.core.storage.datastore.profile.ProfileDataStoreModule
import com.garrebex.core.storage.datastore.user.UserDataSourceModule
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.garrebex.StandInServerRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class AuthorizationViewModelTest {
    /**
     * A rule field, so the rule runs around each test method.
     */
    @get:Rule
    val host = StandInServerRule()
    /**
     * A getter that returns the current test's application.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so within one test the web service, the refresh repository, the user repository and
     * the test's setupUser all share one user store.
     */
    private val userStore by lazy { UserDataSourceModule.provideUserDataSource(UserDataSourceModule.provideUserDataStore(context, Dispatchers.IO)) }
    /**
     * One profile store is shared by ProfileRepository, ProfileRepositoryImpl and UserRepository.
     */
    private val profileStore by lazy { ProfileDataStoreModule().let { it.provideProfileDataStore(it.provideDataStore(context, Dispatchers.IO)) } }
    /**
     * One set of authorization services backs the refresh, logout and login requests.
     */
    private val authServices by lazy { AuthorizationServicesModule.provideAuthorizeServices(UserAgentInterceptor()) }

    private fun webService(): WebService {
        // Adapters for LocalDateTime and LocalDate, used by the converter below for request and
        // response bodies.
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, GsonDateTimeAdapter())
            .registerTypeAdapter(LocalDate::class.java, GsonDateAdapter())
            .create()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { userStore.user.first() }.credentials?.accessToken
            chain.proceed(chain.request().newBuilder().apply { token?.let { addHeader("Authorization", "Bearer $it") } }.build())
        }.build()
        // The converter uses the gson built above, so dates in responses go through those
        // adapters.
        return Retrofit.Builder().baseUrl(serverUrl("/api/", "https://api.planner.example/api/"))
            .client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(WebService::class.java)
    }

    /**
     * Each call builds a new view model with its own refresh repository, services, purchase
     * manager and web service, all over the lazily shared stores.
     */
    private fun viewModel(): AuthorizationViewModel {
        val refresh = RefreshRepository(RefreshRequestModule.provideRefreshRequest(authServices), userStore, context)
        val services = ServicesModule.provideServices(
            AuthorizationInterceptor(userStore, refresh), UserInterceptor(userStore), UserAgentInterceptor()
        )
        // configure is called on the purchase manager before it is passed to the repositories.
        val purchaseManager = PurchaseManagerModule2_ProvidePurchaseManagerFactory
            .providePurchaseManager(PurchaseManagerModule2(), context).apply { configure() }
        // The test's createUser call made its own web service; both read the same token store.
        val api = webService()
        return AuthorizationViewModel(
            refresh,
            UserRepository(LogoutRequestModule.provideLogoutRequest(authServices), userStore, profileStore, purchaseManager, context),
            ProfileRepository(
                ProfilesRequestModule.provideProfilesRequest(services),
                ProfileRequestModule.provideProfileRequest(services),
                CreateProfileRequestModule.provideCreateProfileRequest(services),
                profileStore,
                ProfileRepositoryImpl(api, profileStore)
            ),
            DataLayerHelper(context, GsonBuilder().create()),
            ConfigurationRepositoryImpl(purchaseManager, api, FileReader(context.assets), context)
        )
    }

    /**
     * Polls the same way as LoggedInHost.await, but reads uiStateFlow; the cast fails if the value
     * is anything other than CarouselViewData.
     */
    private fun AuthorizationViewModel.awaitState(done: (AuthorizationState) -> Boolean): AuthorizationState {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            val state = (uiStateFlow.value as CarouselViewData).authorizationState
            if (done(state)) return state
            Thread.sleep(20)
        }
        return (uiStateFlow.value as CarouselViewData).authorizationState
    }

    @Test
    fun loggedOutUserGoesToTheLanding() {
        // A fresh store holds no user, so the first state past Loading decides the routing.
        val state = viewModel().awaitState { it !is AuthorizationState.Loading }
        assertTrue(state is AuthorizationState.Screening)
    }

    @Test
    fun loggedInUserWithOneProfileGoesToTheMainScreen() = runBlocking {
        webService().createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))
        // The login request's fields are set and it is run directly, not through a repository; the
        // cast fails the test unless it succeeds.
        val login = LoginRequestModule.provideLoginRequest(authServices).apply {
            username = "ada@example.org"
            password = "secret1"
        }.doRequest() as Result.Success<Credentials>
        // Saved before the view model exists, so its start-up finds a logged-in user.
        userStore.setupUser("u1", "Ada", "ada@example.org", login.data)

        // Stops on Error as well, so a failed start ends the wait early; the assertion message
        // then shows the state reached.
        val state = viewModel().awaitState { it is AuthorizationState.Authorized || it is AuthorizationState.Error }
        assertTrue(state.toString(), state is AuthorizationState.Authorized)
    }
}
