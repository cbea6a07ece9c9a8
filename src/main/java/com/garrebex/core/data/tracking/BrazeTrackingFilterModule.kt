/*
 * Builds the BrazeTrackingFilter by passing the configuration repository, Braze web service and
 * user repository to BrazeTrackingFilterImpl, so each call to provideBrazeTrackingFilter
 * constructs a new instance.
 */
package com.garrebex.core.data.tracking

import com.garrebex.core.data.webapi.BrazeWebService
import com.garrebex.core.domain.repositories.UserRepository
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository

class BrazeTrackingFilterModule {
    fun provideBrazeTrackingFilter(
        configurationRepository: ConfigurationRepository,
        brazeWebService: BrazeWebService,
        userRepository: UserRepository,
    ): BrazeTrackingFilter = BrazeTrackingFilterImpl(
        configurationRepository = configurationRepository,
        brazeWebService = brazeWebService,
        userRepository = userRepository
    )
}
