/*
 * Drives the login repository end to end against the server held by StandInServerRule, building
 * every repository from the test application's services, stores and session manager. Each test
 * gets a fresh RecordingTracking, so its event list shows exactly what the repository reported
 * during that test. The tests cover password login followed by profile selection, sign-up followed
 * by logout, logout with the server stopped, and Google sign-in through the
 * GoogleCredentialStandIn shadow, both accepted and refused by the server.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.repositories.tracking.SubscriptionGroups
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.request.requests.auth.login.LoginRequestModule
import com.garrebex.core.request.requests.auth.login.google.GoogleConnectRequestModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import com.garrebex.core.request.requests.auth.recover.RecoverRequestModule
import com.garrebex.core.request.requests.auth.refresh.RefreshRequestModule
import com.garrebex.core.request.requests.user.create.CreateRequestModule
import com.garrebex.core.request.requests.user.profile.CreateProfileRequestModule
import com.garrebex.core.request.requests.user.profile.ProfileRequestModule
import com.garrebex.core.request.requests.user.profiles.ProfilesRequestModule
import com.garrebex.core.storage.datastore.user.UserData
import com.garrebex.core.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.garrebex.StandInServerRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.GoogleCredentialStandIn

/** Analytics hosts are not reachable here: this one only records which user events were sent. */
class RecordingTracking : TrackingRepository {
    /**
     * Holds one "signUp <mail>" or "login <mail>" entry per call, in call order, and the tests
     * compare against these exact strings.
     */
    val events = mutableListOf<String>()
    override suspend fun signUp(user: UserData) { events += "signUp ${user.mailAddress}" }
    override suspend fun login(user: UserData) { events += "login ${user.mailAddress}" }
    /**
     * The other tracking calls are accepted and ignored, so they leave events unchanged.
     */
    override suspend fun appDestroyed() = Unit
    override suspend fun trackEvent(event: TrackingEvent) = Unit
    override suspend fun trackLogin(userInfo: UserInfoDto) = Unit
    override suspend fun trackSignup(userInfo: UserInfoDto) = Unit
    override suspend fun trackSignOut() = Unit
    override suspend fun enableAllSubscriptionGroups() = Unit
    override suspend fun disableAllSubscriptionGroups() = Unit
    override suspend fun toggleEmailSubscription(isEnabled: Boolean) = Unit
    override suspend fun toggleSubscriptionGroup(id: String, enabled: Boolean) = Unit
    override suspend fun toggleNotificationPreference(notificationId: String, enabled: Boolean) = Unit
    /**
     * Throws instead of answering, so any path that asks for subscription groups fails the test.
     */
    override suspend fun getSubscriptionGroups(): Resource<SubscriptionGroups> = throw UnsupportedOperationException()
}

@RunWith(RobolectricTestRunner::class)
@Config(
    application = DomainTestApplication::class,
    shadows = [GoogleCredentialStandIn::class],
)
class LoginRepositoryTest {
    @get:Rule
    val host = StandInServerRule()
    /**
     * A getter, so every use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication
    /**
     * JUnit makes a new test instance for each test, so events starts empty every time.
     */
    private val tracking = RecordingTracking()

    /**
     * Builds a new repository on each call, but every part comes from the same application, so the
     * stores and session written by one call are seen by later ones.
     */
    private fun loginRepository() = LoginRepositoryModule.provideLoginRepository(
        CreateRequestModule.provideCreateRequest(app.services),
        LoginRequestModule.provideLoginRequest(app.authServices),
        RecoverRequestModule.provideRecoverRequest(app.authServices),
        app.realmApp, app.userData, tracking, app.purchaseManager,
        GoogleConnectRequestModule.provideGoogleConnectRequest(app.authServices), app,
    )

    @Test
    fun logInStoresTheSessionThenTheOnlyProfileIsSelected() = runBlocking {
        // The user is created through the web service, not the repository, so no signUp event is
        // recorded and the list below holds only the login.
        app.webService.createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))

        // The cast fails the test if login returns anything but Success.
        val user = (loginRepository().login("ada@example.org", "secret1") as Result.Success).data

        assertEquals("ada@example.org", user.mailAddress)
        // Login must also set the Realm app's current user to the same id and store the same
        // access token in the session manager.
        assertEquals(user.id, app.realmApp.currentUser!!.id)
        assertEquals(user.credentials!!.accessToken, app.sessionManager.fetchAuthToken()!!.accessToken)
        assertEquals(listOf("login ada@example.org"), tracking.events)

        // The unqualified ProfileRepositoryModule is the one in this package; the fully qualified
        // one from domain.repositories is a different class, passed in as the last dependency.
        val profiles = ProfileRepositoryModule.provideProfileRepository(
            ProfilesRequestModule.provideProfilesRequest(app.services),
            ProfileRequestModule.provideProfileRequest(app.services),
            CreateProfileRequestModule.provideCreateProfileRequest(app.services),
            app.profileData,
            com.garrebex.core.domain.repositories.ProfileRepositoryModule().provideProfileRepository(app.webService, app.profileData),
        )
        // single() also fails if the new account has more or fewer than one profile.
        val only = (profiles.profiles() as Result.Success).data.single()
        assertEquals("Ada", only.name)
        // Updating the only profile is what must mark it as selected in profileData.
        assertTrue(profiles.updateProfile(only) is Result.Success)
        assertEquals(only.id, app.profileData.getSelectedProfileId())
    }

    @Test
    fun signUpThenLogOutClearsTheStoresAndRevokesTheTokens() = runBlocking {
        // Sign-up goes through the repository this time, so a signUp event is expected.
        assertTrue(loginRepository().create("bo@example.org", "secret1", "Bo") is Result.Success)
        // first waits for an emission with a non-blank id rather than taking whatever the store
        // held before sign-up finished.
        val user = app.userData.user.first { it.id.isNotBlank() }
        assertTrue(user.showPayWall)
        // Checked by membership, not by the whole list, so other entries may also be present.
        assertTrue("signUp bo@example.org" in tracking.events)
        com.garrebex.core.domain.repositories.ProfileRepositoryModule().provideProfileRepository(app.webService, app.profileData).getProfiles()
        assertEquals("Bo", app.profileData.getSelectedProfile()!!.name)

        UserRepositoryModule.provideUserRepository(
            LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
        ).logout()

        // Waits for the store to emit a user with a blank id, which is the cleared state.
        val cleared = app.userData.user.first { it.id.isBlank() }
        assertNull(cleared.credentials)
        // Logout must set the selected profile id to an empty string rather than leave the old
        // one.
        assertEquals("", app.profileData.getSelectedProfileId())
        // The refresh token saved before logout must now be refused by the server.
        val refresh = RefreshRequestModule.provideRefreshRequest(app.authServices).apply { token = user.credentials!!.refreshToken }
        assertTrue(refresh.doRequest() is Result.Failure)
    }

    @Test
    fun logOutWithoutAConnectionStillClearsTheUser() = runBlocking {
        assertTrue(loginRepository().create("bo@example.org", "secret1", "Bo") is Result.Success)
        app.userData.user.first { it.id.isNotBlank() }
        // With the server stopped, the logout request cannot reach it; logout must still finish
        // and clear the stored credentials.
        host.server.stop()

        UserRepositoryModule.provideUserRepository(
            LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
        ).logout() // threw the failed token revocation before the user was cleared

        assertNull(app.userData.user.first { it.id.isBlank() }.credentials)
    }

    @Test
    fun googleSignInWithTheDevicesAccountSetsUpTheUser() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The error callback throws, so any error reported during this sign-in fails the test.
        loginRepository().signInWithGoogle(activity) { throw AssertionError(it) }

        val user = app.userData.user.first { it.id.isNotBlank() }
        // The account e-mail comes from GoogleCredentialStandIn, and a Google sign-in is tracked
        // as login, not signUp.
        assertEquals(GoogleCredentialStandIn.email, user.mailAddress)
        assertEquals(user.credentials!!.accessToken, app.sessionManager.fetchAuthToken()!!.accessToken)
        assertEquals(listOf("login ${GoogleCredentialStandIn.email}"), tracking.events)
    }

    @Test
    fun aGoogleAccountTheServerRefusesReachesTheErrorHandler() = runBlocking {
        // The e-mail is a shared value on the class, so it is saved here and restored in finally
        // whatever the sign-in does; otherwise later tests would see the changed value.
        val given = GoogleCredentialStandIn.email
        GoogleCredentialStandIn.email = "no-address" // the server takes only an id token with an e-mail address
        var error: String? = null
        try {
            loginRepository().signInWithGoogle(Robolectric.buildActivity(Activity::class.java).get()) { error = it }
        } finally {
            GoogleCredentialStandIn.email = given
        }
        // The server's refusal must reach the error callback as this message rather than escape as
        // an exception.
        assertEquals("HTTP 400 Bad Request", error)
    }
}
