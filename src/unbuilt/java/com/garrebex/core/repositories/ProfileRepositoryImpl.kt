/*
 * Connects the web service, the profile data store and the local database to the profile screens.
 * Every method runs its work in a try/catch, and ResponseHandler turns either the result or the
 * exception into a Resource. Fetching, creating, renaming and deleting profiles all write the
 * selected profile back to the data store, but only after the server call succeeds. A failed call
 * therefore leaves the stored selection unchanged.
 */
package com.garrebex.core.repositories

import com.garrebex.core.database.DataBase
import com.garrebex.core.util.ActionNotAllowedException
import com.garrebex.core.util.NoSelectedProfileException
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datastore.profile.ProfileDataStore
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.dto.BlogDto
import com.garrebex.core.webapi.dto.CreateProfileDto
import com.garrebex.core.webapi.dto.ProfileDto
import com.garrebex.core.webapi.util.ResponseHandler
import timber.log.Timber

class ProfileRepositoryImpl(
    private val webService: WebService,
    private val profileDataStore: ProfileDataStore,
    private val db: DataBase,
) : ProfileRepository {
    /**
     * One handler is shared by all methods, so success and failure wrapping is the same across the
     * repository.
     */
    private val responseHandler = ResponseHandler()

    override suspend fun getProfiles(): Resource<List<TiimoProfile>> {
        val resultList = mutableListOf<TiimoProfile>()
        try {
            val respList = webService.getProfiles()
            // The server's order is kept, because the first entry is the fallback selection below.
            respList.forEach { resultList.add(TiimoProfile(it)) }

            // keep the selected profile if it is still listed, otherwise assume the first one is active
            val selectedId = profileDataStore.getSelectedProfile()?.id
            (resultList.firstOrNull { it.id == selectedId } ?: resultList.firstOrNull())?.let {
                // Example: stored id X with list [A, X] keeps X, while list [A, B] selects A. An
                // empty list writes nothing and leaves the old selection stored.
                profileDataStore.setSelectedProfile(it)
            }

            return responseHandler.handleSuccess(resultList)
        } catch (e: Exception) {
            // This is the only method that logs the exception before wrapping it.
            Timber.e(e)
            return responseHandler.handleException(e, null)
        }
    }

    override suspend fun getSelectedProfile(): Resource<TiimoProfile> {
        return try {
            // A missing selection is thrown so that the catch below turns it into a failure
            // Resource instead of returning null.
            val selectedProfile = profileDataStore.getSelectedProfile() ?: throw NoSelectedProfileException()
            responseHandler.handleSuccess(selectedProfile)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun setSelectedProfile(tiimoProfile: TiimoProfile): Resource<Unit> {
        return try {
            profileDataStore.setSelectedProfile(tiimoProfile)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun createProfile(profileName: String): Resource<TiimoProfile> {
        return try {
            val newProfile =
                TiimoProfile(webService.createProfile(CreateProfileDto(profileName = profileName)))
            // The created profile becomes the selection only once the server has returned it.
            profileDataStore.setSelectedProfile(newProfile)
            responseHandler.handleSuccess(newProfile)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun setSelectedProfileName(newName: String): Resource<Unit> {
        return try {
            val currentProfile =
                profileDataStore.getSelectedProfile() ?: throw NoSelectedProfileException()

            // The DTO carries only the id and the new name.
            val newProfile = webService.updateProfile(
                profileUUID = currentProfile.id,
                profileSettings = ProfileDto(
                    id = currentProfile.id,
                    profileName = newName,
                )
            )
            // The stored profile is replaced with the server's reply, not with a local copy edited
            // with the new name.
            profileDataStore.setSelectedProfile(TiimoProfile(newProfile))

            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deleteProfile(profileToDelete: TiimoProfile): Resource<TiimoProfile> {
        return try {
            // block if only one profile is left
            val profiles =
                webService.getProfiles().map { dto -> TiimoProfile(dto) }

            // The count comes from a fresh server fetch, not from the data store. A list of zero
            // or one profile is rejected.
            if (profiles.size > 1) {
                val resp = webService.deleteProfile(profileToDelete.id)
                if (resp.isSuccess) {
                    // it was a success, pick the first other profile
                    val profileToSelect = profiles.first { it.id != profileToDelete.id }
                    profileDataStore.setSelectedProfile(profileToSelect)
                    responseHandler.handleSuccess(profileToSelect)
                } else {
                    // The response value is thrown as an exception so the catch below reports it
                    // like any other failure.
                    throw Exception(resp.value.toString())
                }
            } else {
                // disallow this
                throw ActionNotAllowedException("Tried to delete profile when only one was remaining")
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    }

    override suspend fun clearDataBase(): Resource<Unit> {
        return try {
            // The steps run in this order. If one throws, the later ones are skipped and the
            // earlier ones stay done.
            db.clearAllTables()
            profileDataStore.clearData()
            db.tiimoActivityDao().clearData()
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getBlogPosts(): Resource<List<BlogDto>> {
        return try {
            // The posts are returned as DTOs with no mapping or caching.
            val blogPosts = webService.getBlogposts()
            responseHandler.handleSuccess(blogPosts)
        } catch (e: Exception) {
            responseHandler.handleException(e, null)
        }
    }
}
