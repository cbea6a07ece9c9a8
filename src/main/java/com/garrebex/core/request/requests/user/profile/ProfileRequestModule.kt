package com.garrebex.core.request.requests.user.profile

import com.garrebex.core.request.Services

/**
 * Provides a [ProfileRequest].
 */
object ProfileRequestModule {
    /**
     * Returns a new ProfileRequest wrapping the given service.
     */
    fun provideProfileRequest(service: Services) = ProfileRequest(service)
}
