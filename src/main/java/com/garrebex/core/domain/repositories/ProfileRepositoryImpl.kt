/*
 * Bridges the remote web service and the local profile data source, and wraps each outcome in a
 * Resource through one shared ResponseHandler. Calls that change the current profile (create,
 * rename, delete and list) reach the web service first and only then write the resulting profile
 * to the data source, so a failed network call leaves the local selection as it was. Every method
 * but hasMultipleProfiles turns any exception into an error Resource; hasMultipleProfiles returns
 * false instead.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.BlogDto
import com.garrebex.core.data.webapi.dto.CreateProfileDto
import com.garrebex.core.data.webapi.dto.ProfileDto
import com.garrebex.core.data.webapi.util.ResponseHandler
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.ActionNotAllowedException
import com.garrebex.core.util.Error
import com.garrebex.core.util.NoSelectedProfileException
import com.garrebex.core.util.Resource
import timber.log.Timber

/**
 * Every method catches the base Exception type so that failures come back as values rather than
 * throws; the suppression covers that pattern.
 */
@Suppress("TooGenericExceptionCaught")
internal class ProfileRepositoryImpl(
    private val webService: WebService,
    private val profileDataSource: ProfileDataSource
) : ProfileRepository {

    private val responseHandler = ResponseHandler()

    override suspend fun createProfile(profileName: String): Resource<TiimoProfile> = try {
        val response = webService.createProfile(CreateProfileDto(profileName))
        val profile = TiimoProfile(response)
        // The new profile becomes the selection only after the server has returned it.
        profileDataSource.setSelectedProfile(profile)
        responseHandler.handleSuccess(profile)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun getProfiles(): Resource<List<TiimoProfile>> = try {
        val profiles = webService.getProfiles().map { TiimoProfile(it) }
        // The selected profile is kept while it is still listed; otherwise the first one is selected.
        // An empty list leaves the selection untouched.
        val selectedId = profileDataSource.getSelectedProfileId()
        (profiles.firstOrNull { it.id == selectedId } ?: profiles.firstOrNull())?.also {
            profileDataSource.setSelectedProfile(it)
        }
        responseHandler.handleSuccess(profiles)
    } catch (e: Exception) {
        // Only this method logs the exception before converting it.
        Timber.e(e)
        responseHandler.handleException(e, null)
    }

    override suspend fun setSelectedProfile(tiimoProfile: TiimoProfile): Resource<Unit> = try {
        profileDataSource.setSelectedProfile(tiimoProfile)
        responseHandler.handleSuccess(Unit)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun getSelectedProfile(): Resource<TiimoProfile> = try {
        // When nothing is stored, Error.NoData is returned instead of a success.
        profileDataSource.getSelectedProfileOld()?.let {
            responseHandler.handleSuccess(it)
        } ?: Error.NoData()
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun clearProfileSelection(): Resource<Unit> = try {
        profileDataSource.clearData()
        responseHandler.handleSuccess(Unit)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun setSelectedProfileName(newName: String): Resource<Unit> = try {
        val profile =
            profileDataSource.getSelectedProfileOld() ?: throw NoSelectedProfileException()
        val updatedProfile = webService.updateProfile(profile.id, ProfileDto(profile.id, newName))
        // The profile the server returns is stored, not a local copy with the new name.
        profileDataSource.setSelectedProfile(TiimoProfile(updatedProfile))
        responseHandler.handleSuccess(Unit)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun deleteProfile(profileToDelete: TiimoProfile): Resource<TiimoProfile> = try {
        val profiles = webService.getProfiles().map {
            TiimoProfile(it)
        }
        // The count comes from a fresh server list; with zero or one profile the deletion is
        // refused before any delete request is sent.
        if (profiles.size <= 1) {
            throw ActionNotAllowedException("Tried to delete profile when only one was remaining")
        }
        val res = webService.deleteProfile(profileToDelete.id)
        if (!res.isSuccessful) {
            // An unsuccessful HTTP response becomes an exception carrying the error body text, so
            // it takes the same catch path.
            throw Exception(res.errorBody()?.string())
        }
        // Select one of the remaining profiles
        val updatedProfile = profiles.first { it.id != profileToDelete.id }
        profileDataSource.setSelectedProfile(updatedProfile)
        responseHandler.handleSuccess(updatedProfile)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun hasMultipleProfiles(): Boolean = try {
        // A network failure gives false, the same answer as having one profile.
        webService.getProfiles().size > 1
    } catch (e: Exception) {
        false
    }

    override suspend fun getBlogPosts(): Resource<List<BlogDto>> = try {
        // The posts are passed on unchanged and nothing is stored locally.
        val blogPosts = webService.getBlogposts()
        responseHandler.handleSuccess(blogPosts)
    } catch (e: Exception) {
        responseHandler.handleException(e, null)
    }
}
