/*
 * Builds the core-layer ProfileRepository from three profile requests, profile storage and a
 * domain-layer ProfileRepository of the same simple name, told apart only by its full package.
 */
package com.garrebex.core.repository

import com.garrebex.core.request.requests.user.profile.CreateProfileRequest
import com.garrebex.core.request.requests.user.profile.ProfileRequest
import com.garrebex.core.request.requests.user.profiles.ProfilesRequest
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

object ProfileRepositoryModule {

    fun provideProfileRepository(
        profilesRequest: ProfilesRequest,
        profileRequest: ProfileRequest,
        createProfileRequest: CreateProfileRequest,
        profileStorage: ProfileDataSource,
        profileRepository: com.garrebex.core.domain.repositories.ProfileRepository,
    ): ProfileRepository {
        // Names are remapped: profilesRequest feeds getProfiles, profileRequest feeds
        // updateProfile, and createProfileRequest feeds createProfile.
        return ProfileRepository(
            getProfiles = profilesRequest,
            updateProfile = profileRequest,
            createProfile = createProfileRequest,
            profileStorage = profileStorage,
            profileRepository = profileRepository,
        )
    }

}
