/*
 * Declares the profile and account-content operations, each suspending. Most results come wrapped
 * in Resource, so callers check success or failure rather than catch exceptions.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.webapi.dto.BlogDto
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.Resource

interface ProfileRepository {

    suspend fun getProfiles(): Resource<List<TiimoProfile>>

    suspend fun getSelectedProfile(): Resource<TiimoProfile>

    suspend fun setSelectedProfile(tiimoProfile: TiimoProfile): Resource<Unit>

    suspend fun setSelectedProfileName(newName: String): Resource<Unit>

    suspend fun clearProfileSelection(): Resource<Unit>

    suspend fun createProfile(profileName: String): Resource<TiimoProfile>

    /**
     * Returns the removed profile in its Resource.
     */
    suspend fun deleteProfile(profileToDelete: TiimoProfile): Resource<TiimoProfile>

    suspend fun getBlogPosts(): Resource<List<BlogDto>>

    /**
     * Unlike the other methods, this returns a plain Boolean with no Resource wrapper.
     */
    suspend fun hasMultipleProfiles(): Boolean
}
