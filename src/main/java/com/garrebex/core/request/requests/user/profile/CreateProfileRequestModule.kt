/*
 * Factory that gives each caller its own CreateProfileRequest built on the given service.
 */
package com.garrebex.core.request.requests.user.profile

import com.garrebex.core.request.Services

/**
 * Provides a [CreateProfileRequest].
 */
object CreateProfileRequestModule {
    fun provideCreateProfileRequest(service: Services) = CreateProfileRequest(service)
}
