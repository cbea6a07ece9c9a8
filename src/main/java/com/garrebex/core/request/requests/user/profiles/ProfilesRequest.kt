/*
 * Fetches the list of profiles through the service with no parameters, so failure handling comes
 * entirely from the base Request.
 */
package com.garrebex.core.request.requests.user.profiles

import com.garrebex.core.data.model.Profile
import com.garrebex.core.request.Request
import com.garrebex.core.request.Services
import retrofit2.Call

/**
 * Request to fetch user profiles.
 */
class ProfilesRequest(private val service: Services) : Request<List<Profile>>() {

    override fun service(): Call<List<Profile>> {
        return service.getProfiles()
    }
}
