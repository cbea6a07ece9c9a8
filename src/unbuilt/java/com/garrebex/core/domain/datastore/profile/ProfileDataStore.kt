/*
 * Wraps a DataStore of ProfileData to read, set and clear the selected profile and to mark
 * migration. Reads take the first emitted value, and writes go through updateData, which returns
 * the stored record.
 */
package com.garrebex.core.domain.datastore.profile

import androidx.datastore.core.DataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import timber.log.Timber

class ProfileDataStore(
    private val dataStore: DataStore<ProfileData>,
) {
    val profile: Flow<ProfileData> = dataStore.data

    suspend fun clearData() {
        dataStore.updateData { it.copy(name = "", id = "", isMigratedToRealm = false) }
    }

    suspend fun getSelectedProfile(): TiimoProfile? {
        return try {
            dataStore.data.first().let {
                // A blank id, as left by clearData, counts as no selection.
                if (it.id.isBlank()) {
                    null
                } else {
                    TiimoProfile(it.id, it.name)
                }
            }
        } catch (e: Exception) {
            // Read failures are logged and treated as no selection.
            Timber.e(e)
            null
        }
    }

    suspend fun getSelectedProfileId(): String? {
        return getSelectedProfile()?.id
    }

    suspend fun setSelectedProfile(tiimoProfile: TiimoProfile) {
        // Leaves isMigratedToRealm untouched.
        dataStore.updateData { it.copy(name = tiimoProfile.name, id = tiimoProfile.id) }
    }

    suspend fun updateMigration(): ProfileData {
        return dataStore.updateData { it.copy(isMigratedToRealm = true) }
    }
}
