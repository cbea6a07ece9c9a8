/*
 * Calls the auth and web API clients directly against the server held by StandInServerRule, with
 * no repository in between. Credentials reach the web service through the session manager, so each
 * call carries whatever token webService last saved. One test goes from account creation through
 * login, refresh and reading profiles to creating an activity; the other checks how a wrong
 * password fails.
 */
package com.garrebex.core.request

import com.garrebex.core.Result
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.request.requests.auth.AuthorizationServicesModule
import com.garrebex.core.request.requests.auth.login.InvalidCredentialsException
import com.garrebex.core.request.requests.auth.login.LoginRequestModule
import com.garrebex.core.request.requests.auth.refresh.RefreshRequestModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.garrebex.StandInServerRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.garrebex.core.domain.DomainTestApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class ServerClientsTest {
    @get:Rule
    val host = StandInServerRule()
    /**
     * Lazy, so the auth services are first built inside a test body, after the rules have run.
     */
    private val services by lazy { AuthorizationServicesModule.provideAuthorizeServices(UserAgentInterceptor()) }

    private val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication

    /** The app's own WebService, its token taken from the session store as the app does. */
    private fun webService(credentials: Credentials?): WebService = runBlocking {
        // Null saves nothing and leaves the token already in the session store; the same
        // app.webService is returned either way.
        credentials?.let { app.sessionManager.saveAuth(it.toCredentials()) }
        app.webService
    }

    private fun login(password: String): Result<Credentials> = runBlocking {
        LoginRequestModule.provideLoginRequest(services).apply {
            username = "ada@example.org"
            this.password = password
        }.doRequest()
    }

    @Test
    fun logInRefreshThenReadProfilesAndCreateAnActivity() = runBlocking {
        val profile = webService(null).createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))

        val login = login("secret1") as Result.Success
        // Only the refreshed credentials are saved for the calls below, so a failing refresh stops
        // the test at the cast.
        val refresh = RefreshRequestModule.provideRefreshRequest(services).apply { token = login.data.refreshToken }
        val refreshed = refresh.doRequest() as Result.Success

        val api = webService(refreshed.data)
        assertEquals(listOf(profile.profileId), api.getProfiles().map { it.profileId })
        // The activity ends 30 minutes after start, matching the 1800 seconds given as its
        // duration (30 × 60).
        val start = LocalDateTime.of(2025, 3, 4, 9, 30)
        val created = api.createActivity(
            profile.profileId,
            ActivityForCreationDto(
                "Breakfast", null, start, start.plusMinutes(30), 1800, ActivityType.Scheduled, "#F4A261", null,
                RecurrenceType.NO_REPEAT, allowEarlyStart = true, allowEarlyEnd = true
            )
        )
        assertEquals("Breakfast", created.title)
        assertEquals(start, created.startTime)
    }

    @Test
    fun wrongPasswordIsRejectedAsInvalidGrant() = runBlocking {
        webService(null).createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))

        val failure = login("wrong") as Result.Failure
        // A wrong password must map to code 491 with an InvalidCredentialsException as cause.
        assertEquals(491, failure.code)
        assertTrue(failure.cause is InvalidCredentialsException)
    }
}
