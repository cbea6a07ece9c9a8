/*
 * Reads and writes the selected profile through a DataStore of ProfileData. Each write goes
 * through updateData, which applies a copy to the latest stored value atomically and returns the
 * new value. Reads take the first emission of the data flow, and profile exposes the live flow for
 * observers.
 */
package com.garrebex.core.storage.datastore.profile

import androidx.datastore.core.DataStore
import com.garrebex.core.data.model.Profile
import timber.log.Timber
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ProfileDataSource(
    private val dataStore: DataStore<ProfileData>
) {

    val profile = dataStore.data

    suspend fun clearData() {
        // The positional arguments are name, id and isMigratedToRealm, so clearing also resets the
        // migration flag.
        dataStore.updateData { it.copy("", "", false) }
    }

    suspend fun getSelectedProfile(): Profile? {
        // A cleared store still yields a Profile with an empty id and name; getSelectedProfileOld
        // maps a blank id to null instead.
        return dataStore.data.firstOrNull()?.let {
            Profile(it.id, it.name)
        }
    }

    suspend fun getSelectedProfileId(): String? {
        return getSelectedProfile()?.id
    }

    suspend fun getSelectedProfileOld(): TiimoProfile? {
        // A failed read, such as a corrupt file, is logged and gives null.
        try {
            val profileData = dataStore.data.first()
            if (profileData.id.isBlank())
                return null
            else
                return TiimoProfile(
                    id = profileData.id,
                    name = profileData.name
                )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    suspend fun setSelectedProfile(tiimoProfile: TiimoProfile) {
        dataStore.updateData {
            // isMigratedToRealm is carried over unchanged.
            it.copy(name = tiimoProfile.name, id = tiimoProfile.id)
        }
    }

    suspend fun updateMigration(): ProfileData {
        return dataStore.updateData {
            it.copy(isMigratedToRealm = true)
        }
    }

    suspend fun updateProfile(profile: Profile): ProfileData {
        return dataStore.updateData {
            it.copy(name = profile.name, id = profile.id)
        }
    }
}
