/*
 * Checks that credentials saved through the session manager read back intact and are gone after
 * clearData. The manager comes from SessionManagerModule, as in the app. The objects it looks up
 * through SessionManagerEntryPoint come from the test application's component, which is built
 * lazily, so they are made only when first asked for.
 */
package com.garrebex.core.data.webapi.util

import android.app.Application
import android.content.SharedPreferences
import com.garrebex.core.data.webapi.AuthWebService
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.storage.datastore.user.UserDataSourceModule
import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.realm.kotlin.mongodb.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.host.AndroidKeyStoreStandIn

/** Host application whose component hands out the encrypted preferences, as Hilt's does. */
class SessionTestApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Built on the first generatedComponent() call rather than when the application is created.
     */
    private val component by lazy {
        object : GeneratedComponent, TiimoSessionManager.SessionManagerEntryPoint {
            override fun encryptedSharedPreferences(): SharedPreferences =
                SessionManagerModule().provideEncryptedSharedPreferences(this@SessionTestApplication)

            /**
             * Each call builds a new data store and data source on Dispatchers.IO; nothing here
             * keeps them.
             */
            override fun userDataSource() =
                UserDataSourceModule.provideUserDataSource(UserDataSourceModule.provideUserDataStore(this@SessionTestApplication, Dispatchers.IO))
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SessionTestApplication::class)
class TiimoSessionManagerTest {
    @Before
    fun host() = AndroidKeyStoreStandIn.install()

    @Test
    fun savedCredentialsAreReadBackUntilCleared() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val authWebService = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AuthWebService::class.java)
        val sessionManager = SessionManagerModule().provideSessionManager(
            context, App.create("test"), Gson(), authWebService, PreferenceWrapper(context),
        )

        // The test expects a token saved with 3600 as its third argument to read back as not
        // expired straight away.
        sessionManager.saveAuth(Credentials("access", "Bearer", 3600, null, "refresh", null))

        // The !! turns a missing token into a failure before the field checks run.
        val read = sessionManager.fetchAuthToken()!!
        assertEquals("access", read.accessToken)
        assertEquals("refresh", read.refreshToken)
        assertEquals(false, read.isExpired())
        sessionManager.clearData()
        assertNull(sessionManager.fetchAuthToken())
    }
}
