/*
 * Keeps the signed-in user's profile in a DataStore record and exposes it as a StateFlow of
 * UserData. Each write runs through updateData with a copy of the current record, and each emitted
 * record is converted by asUserData. Credentials are kept as a JSON string that is encrypted under
 * one fixed alias and decrypted again on every read. Clearing the user empties the id, name and
 * credentials, which reads back as null credentials.
 */
package com.garrebex.core.storage.datastore.user

import androidx.datastore.core.DataStore
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.storage.datastore.SecurityUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserDataSource(
    private val dataStore: DataStore<UserDataInternal>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Created lazily, so no SecurityUtil exists until the first credential is encrypted or
     * decrypted.
     */
    private val secure: SecurityUtil by lazy { SecurityUtil() }

    /**
     * Eagerly starts collecting as soon as the object is built, on a scope that this class never
     * cancels. Until the first record arrives, readers see a default UserData().
     */
    val user: StateFlow<UserData> = dataStore.data
        .map { asUserData(it) }.stateIn(
            scope = CoroutineScope(dispatcher),
            started = SharingStarted.Eagerly,
            initialValue = UserData()
        )

    private fun asUserData(userDataInternal: UserDataInternal): UserData {
        val id = userDataInternal.id
        val name = userDataInternal.name
        val mailAddress = userDataInternal.mailAddress
        // Credentials that cannot be decrypted or decoded are treated as absent
        val credentials: Credentials? = try {
            // An empty string marks stored credentials as absent. clearUser writes exactly this
            // value, so a cleared user reads back with null credentials and no decryption is
            // attempted.
            if (userDataInternal.credentials != "") {
                Json.decodeFromString<Credentials>(
                    secure.decryptData(CredentialsAlias, userDataInternal.credentials)
                )
            } else null
        } catch (e: Exception) {
            null
        }

        val showPayWall = userDataInternal.showPayWall
        val showGetStarted = userDataInternal.showGetStarted
        val activityCount = userDataInternal.activityCount

        return UserData(id, name, mailAddress, credentials, showPayWall, showGetStarted, activityCount)
    }

    /**
     * Only identity and credentials are reset. The mail address, both flags and activityCount
     * survive.
     */
    suspend fun clearUser() {
        dataStore.updateData {
            it.copy(
                id = "",
                name = "",
                credentials = ""
            )
        }
    }

    /**
     * The increment happens inside the updateData transform, so DataStore applies concurrent calls
     * one after another. For example, two calls on a count of 4 give 6, not 5.
     */
    suspend fun incrementActivityCount() {
        dataStore.updateData {
            it.copy(
                activityCount = it.activityCount + 1
            )
        }
    }

    suspend fun setupUser(
        id: String,
        name: String? = null,
        address: String? = null,
        credentials: Credentials
    ): UserData {
        // updateData returns the record it stored, so the returned UserData reflects this write.
        // Its credentials are decrypted straight back from what was just encrypted.
        val userDataInternal = dataStore.updateData {
            it.copy(
                id = id,
                name = name ?: "",
                mailAddress = address ?: "",
                credentials = secure.encryptData(
                    CredentialsAlias,
                    Json.encodeToString(credentials)
                )
            )
        }
        return asUserData(userDataInternal)
    }

    /**
     * Turns both flags on. updateShowPaywall and updateShowGetStarted turn each one off again.
     */
    suspend fun setupUserAsNewUser() {
        dataStore.updateData {
            it.copy(
                showPayWall = true,
                showGetStarted = true
            )
        }
    }

    suspend fun updateCredentials(credentials: Credentials) {
        dataStore.updateData {
            it.copy(
                credentials = secure.encryptData(
                    CredentialsAlias,
                    Json.encodeToString(credentials)
                )
            )
        }
    }

    suspend fun updateMailAddress(email: String) {
        dataStore.updateData {
            it.copy(
                mailAddress = email
            )
        }
    }

    suspend fun updateShowGetStarted() {
        dataStore.updateData {
            it.copy(
                showGetStarted = false
            )
        }
    }

    suspend fun updateShowPaywall() {
        dataStore.updateData {
            it.copy(
                showPayWall = false
            )
        }
    }

    companion object {
        /**
         * Both encryption and decryption use this same alias.
         */
        private const val CredentialsAlias = "Credentials"
    }
}
