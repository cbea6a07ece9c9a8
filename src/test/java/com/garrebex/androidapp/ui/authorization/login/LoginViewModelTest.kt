/*
 * Checks password recovery from start to finish. A LoginViewModel is assembled from request
 * modules and the objects on LoggedInHost's app, and restorePassword is called. The test then
 * waits on uiStateFlow until either the reset toast flag or an error shows up. Finally it reads
 * the server's outbox for that address to confirm that a reset message went out.
 */
package com.garrebex.androidapp.ui.authorization.login

import androidx.lifecycle.SavedStateHandle
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.repository.LoginRepositoryModule
import com.garrebex.core.repository.UserRepositoryModule
import com.garrebex.core.request.requests.auth.login.LoginRequestModule
import com.garrebex.core.request.requests.auth.login.google.GoogleConnectRequestModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import com.garrebex.core.request.requests.auth.recover.RecoverRequestModule
import com.garrebex.core.request.requests.user.create.CreateRequestModule
import java.net.URL
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class LoginViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun restorePasswordSendsTheResetMessage() {
        val app = host.app
        // Only the recover request is exercised, but the constructor still needs the full user and
        // login repositories, each with all of its requests and app objects.
        val viewModel = LoginViewModel(
            SavedStateHandle(),
            UserRepositoryModule.provideUserRepository(
                LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
            ),
            LoginRepositoryModule.provideLoginRepository(
                CreateRequestModule.provideCreateRequest(app.services),
                LoginRequestModule.provideLoginRequest(app.authServices),
                RecoverRequestModule.provideRecoverRequest(app.authServices),
                app.realmApp, app.userData, host.tracking, app.purchaseManager,
                GoogleConnectRequestModule.provideGoogleConnectRequest(app.authServices), app,
            ),
            Dispatchers.IO,
        )
        viewModel.restorePassword("ada@example.org")

        // Waiting for either outcome lets a failing request end the wait early. The two assertions
        // below then tell which outcome happened.
        val state = host.await({ viewModel.uiStateFlow.value }) { it.showPasswordResetToast || it.error.isNotEmpty() }
        assertTrue(state.showPasswordResetToast)
        assertEquals("", state.error)
        // The outbox is looked up by the email query parameter, so the address must match the one
        // given to restorePassword. The raw text is passed as the assertion message, so a failure
        // prints what the outbox held.
        val outbox = URL(host.server.baseUrl() + "/standin/outbox?email=ada@example.org").readText()
        assertTrue(outbox, outbox.contains("Reset your password"))
    }
}
