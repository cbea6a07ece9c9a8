/*
 * Keeps the selected profile's id and name in a proto data store, with the database's selected
 * profile as a fallback. When a read finds only the store's default value, it asks the database,
 * copies any row it finds into the store and clears the database table, so later reads come from
 * the store alone. Writes replace the id and name in one updateData call, and clearData empties
 * both sources.
 */
package com.garrebex.core.util.datastore.profile

import androidx.datastore.core.DataStore
import com.garrebex.core.SelectedProfile.ProfileData
import com.garrebex.core.database.Profile
import com.garrebex.core.database.ProfileDao
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ProfileDataStore(
    private val dataStore: DataStore<ProfileData>,
    private val profileDao: ProfileDao,
) {
    // Moves the profile stored in the database into the data store and clears the database profiles.
    private suspend fun convertSelectedDbProfile(profile: Profile) {
        dataStore.updateData { instance: ProfileData ->
            profileDao.deleteAll()
            instance.toBuilder()
                .setName(profile.name.orEmpty())
                .setId(profile.id)
                .build()
        }
    }

    suspend fun clearData() {
        profileDao.deleteAll()
        dataStore.updateData { it.defaultInstanceForType }
    }

    suspend fun getSelectedProfile(): TiimoProfile? {
        return try {
            val profileData = dataStore.data.first()
            // After clearData the store equals its default instance, so the next read consults the
            // database again.
            if (profileData == null || profileData == ProfileSerializer.defaultValue) {
                profileDao.getSelectedProfile()
                    ?.also {
                        convertSelectedDbProfile(it)
                    }
                    ?.let {
                        TiimoProfile(it.id, it.name.orEmpty())
                    }
            } else {
                TiimoProfile(profileData.id, profileData.name)
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun getSelectedProfileId(): String? = getSelectedProfile()?.id

    suspend fun setSelectedProfile(tiimoProfile: TiimoProfile) {
        dataStore.updateData { instance: ProfileData ->
            instance.toBuilder()
                .setName(tiimoProfile.name)
                .setId(tiimoProfile.id)
                .build()
        }
    }
}
