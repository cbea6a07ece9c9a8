/*
 * Sends a create-profile call whose body carries only the name field.
 */
package com.garrebex.core.request.requests.user.profile

import com.garrebex.core.data.model.Profile
import com.garrebex.core.data.webapi.dto.CreateProfileDto
import com.garrebex.core.request.Request
import com.garrebex.core.request.Services
import retrofit2.Call

/**
 * Request to create user profile. Returns [Profile].
 */
class CreateProfileRequest(private val service: Services) : Request<Profile>() {
    /**
     * Defaults to "Profile" when the caller sets no name before the call is built.
     */
    var name: String = "Profile"

    override fun service(): Call<Profile> {
        return service.createProfile(CreateProfileDto(name))
    }
}
