/*
 * Writes a user with credentials through the user data source and reads it back, checking that the
 * raw stored form does not hold the access token as plain text.
 */
package com.garrebex.core.storage.datastore.user

import com.garrebex.core.data.model.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class UserDataSourceTest {
    /**
     * Runs before each test, so the in-memory AndroidKeyStore provider is registered before the
     * data store is built; install replaces a provider of that name that belongs to another class.
     */
    @Before
    fun host() = AndroidKeyStoreStandIn.install()

    @Test
    fun userWithCredentialsRoundTripsEncrypted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = UserDataSourceModule.provideUserDataStore(context, Dispatchers.IO)
        val source = UserDataSourceModule.provideUserDataSource(store)
        val credentials = Credentials("access", "Bearer", 3600, "id", "refresh", null)

        source.setupUser("u1", "Ann", "ann@example.com", credentials)

        // first waits for a registered user, since the write need not be visible at once.
        val user = source.user.first { it.isRegistered }
        assertEquals("u1", user.id)
        assertEquals("access", user.credentials!!.accessToken)
        assertEquals("refresh", user.credentials!!.refreshToken)
        // The raw credentials field must be non-empty and must not contain "access", so the token
        // was changed before being written.
        val stored = store.data.first().credentials
        assertNotEquals("", stored)
        assertEquals(false, stored.contains("access"))
    }
}
