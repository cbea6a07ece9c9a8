/*
 * Fetches, updates and creates profiles through request objects and keeps local selection and
 * storage in step with each successful response; failures pass through without touching local
 * state. Each request is configured by setting a property before doRequest, so overlapping calls
 * on one repository share that setting.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.data.model.Profile
import com.garrebex.core.request.requests.user.profile.CreateProfileRequest
import com.garrebex.core.request.requests.user.profile.ProfileRequest
import com.garrebex.core.request.requests.user.profiles.ProfilesRequest
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import kotlinx.coroutines.withTimeout

class ProfileRepository(
    private val getProfiles: ProfilesRequest,
    private val updateProfile: ProfileRequest,
    private val createProfile: CreateProfileRequest,
    private val profileStorage: ProfileDataSource,
    private val profileRepository: com.garrebex.core.domain.repositories.ProfileRepository,
) {

    suspend fun profiles(): Result<List<Profile>> {
        return getProfiles.doRequest()
    }

    suspend fun updateProfile(profile: Profile): Result<Unit>  {
        // The request reads this field when it runs, so a concurrent update could overwrite it
        // first.
        updateProfile.profile = profile
        return when (val result = updateProfile.doRequest()) {
            is Result.Success -> {
                // Select the updated profile and store the returned one, limited to 10 seconds
                Result.invoke {
                    // If 10000 ms elapse, withTimeout cancels the block with a
                    // TimeoutCancellationException.
                    withTimeout(10000L) {
                        // The selection uses the caller's profile id and name, while storage
                        // receives the server's returned profile.
                        profileRepository.setSelectedProfile(TiimoProfile(profile.id, profile.name))
                        profileStorage.updateProfile(result.data)
                    }
                }
            }
            is Result.Failure -> {
                Result.Failure(result)
            }
        }
    }

    suspend fun createProfile(profileName: String): Result<Profile> {
        createProfile.name = profileName
        return when (val result = createProfile.doRequest()) {
            is Result.Success -> {
                // Select the created profile, limited to 10 seconds
                return Result.invoke {
                    withTimeout(10000L) {
                        profileRepository.setSelectedProfile(TiimoProfile(result.data.id, result.data.name))
                        // The block's last value becomes the success payload, so callers get the
                        // server's profile.
                        result.data
                    }
                }
            }
            is Result.Failure -> {
                Result.Failure(result)
            }
        }
    }

    /**
     * Initialised once, when the repository is constructed.
     */
    val data = profileStorage.profile
}
