/*
 * Factory that returns a new CreateRequest on each call.
 */
package com.garrebex.core.request.requests.user.create

import com.garrebex.core.request.Services

/**
 * Provides a [CreateRequest].
 */
object CreateRequestModule {
    fun provideCreateRequest(service: Services) = CreateRequest(service)
}
