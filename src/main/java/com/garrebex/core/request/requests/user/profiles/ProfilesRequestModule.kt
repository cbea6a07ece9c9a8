/*
 * Factory that returns a new ProfilesRequest wrapping the given service.
 */
package com.garrebex.core.request.requests.user.profiles

import com.garrebex.core.request.Services

/**
 * Provides a [ProfilesRequest].
 */
object ProfilesRequestModule {
    fun provideProfilesRequest(service: Services) = ProfilesRequest(service)
}
