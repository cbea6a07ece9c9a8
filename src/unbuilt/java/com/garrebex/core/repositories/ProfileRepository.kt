/*
 * Declares the suspend operations for listing, selecting, renaming, creating and deleting
 * profiles, plus reading blog posts and clearing the database. Every result is wrapped in a
 * Resource, so callers inspect one value instead of catching exceptions.
 */
package com.garrebex.core.repositories

import com.garrebex.core.util.Resource
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.webapi.dto.BlogDto

interface ProfileRepository {
    suspend fun getProfiles(): Resource<List<TiimoProfile>>
    suspend fun getSelectedProfile(): Resource<TiimoProfile>
    suspend fun setSelectedProfile(tiimoProfile: TiimoProfile): Resource<Unit>
    suspend fun setSelectedProfileName(newName: String): Resource<Unit>
    suspend fun createProfile(profileName: String): Resource<TiimoProfile>
    suspend fun deleteProfile(profileToDelete: TiimoProfile): Resource<TiimoProfile>
    suspend fun getBlogPosts(): Resource<List<BlogDto>>
    suspend fun clearDataBase(): Resource<Unit>
}
