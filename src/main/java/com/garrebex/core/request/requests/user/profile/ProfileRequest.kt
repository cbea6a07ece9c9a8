/*
 * Sends an update for the profile held in the mutable field, using its id as the target and the
 * whole object as the body.
 */
package com.garrebex.core.request.requests.user.profile

import com.garrebex.core.data.model.Profile
import com.garrebex.core.request.Request
import com.garrebex.core.request.Services
import retrofit2.Call

/**
 * Request to update a user profile. Returns [Profile].
 */
class ProfileRequest(
    private val service: Services
) : Request<Profile>() {
    var profile: Profile = Profile()

    override fun service(): Call<Profile> {
        return service.updateProfile(profile.id, profile)
    }
}
