/*
 * Decides which tracking events reach Braze and whether the signed-in user already has an
 * onboarding profile there. Filtering reads whitelist and blacklist rules from
 * ConfigurationRepository. The profile check resolves the user through UserRepository and exports
 * their custom attributes through BrazeWebService.
 */
package com.garrebex.core.data.tracking

import com.garrebex.core.data.webapi.BrazeWebService
import com.garrebex.core.data.webapi.dto.BrazeExportUserDataDto
import com.garrebex.core.data.webapi.dto.UserDataResponseDto
import com.garrebex.core.domain.repositories.UserRepository
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent

class BrazeTrackingFilterImpl(
    private val configurationRepository: ConfigurationRepository,
    private val brazeWebService: BrazeWebService,
    private val userRepository: UserRepository
) : BrazeTrackingFilter {

    /**
     * Returns false when an export succeeds with an empty users list. Otherwise it exports again
     * and returns true only if the first user's onboardingProfile is non-empty.
     */
    override suspend fun hasOnboardingProfileBeenSet(): Boolean {
        val userDataResponseDto = getUserData()
        if (userDataResponseDto != null && userDataResponseDto.users?.isEmpty() == true) {
            return false
        }

        val newUserDataResponseDto = getUserData()

        newUserDataResponseDto?.users?.firstOrNull()?.customAttributes?.onboardingProfile?.let {
            return it.isNotEmpty()
        }

        return false
    }

    private fun isBlackListed(event: TrackingEvent): Boolean {
        // Page views match on name, key and value, and feature interactions on name,
        // interactionType and title. An AppsFlyerEvent returns false at the first entry, and an
        // empty list gives false.
        configurationRepository.brazeBlacklistedEvents.forEach {
            when (event) {
                is TrackingEvent.PageViewedEvent -> {
                    if (it.event.toString() == event.name &&
                        it.interactionType == event.key &&
                        it.title == event.value
                    ) return true
                }
                is TrackingEvent.FeatureInteractedEvent -> {
                    if (it.event.toString() == event.name &&
                        it.interactionType == event.interactionType &&
                        it.title == event.title
                    ) return true
                }
                is TrackingEvent.AppsFlyerEvent -> {
                    return false
                }
            }
        }
        return false
    }

    private fun isWhiteListed(event: TrackingEvent): Boolean {
        val eventType = event.name
        val whiteList = configurationRepository.brazeWhitelistedEventTypes
        return whiteList.contains(eventType)
    }

    override fun shouldNotSendEvent(event: TrackingEvent): Boolean {
        // An event is sent only when its name is whitelisted and no blacklist entry matches, so an
        // empty whitelist blocks every event.
        return !isWhiteListed(event) || isBlackListed(event)
    }

    /**
     * Returns null when the user info or its id is missing, or when the export is unsuccessful or
     * throws. Only custom_attributes is requested, for the one user id.
     */
    private suspend fun getUserData(): UserDataResponseDto? {
        val myUserInfo = userRepository.getUserInfo().data
        if (myUserInfo == null || myUserInfo.userId == null) {
            return null
        }

        val myUserId = myUserInfo.userId

        try {
            brazeWebService.exportUserData(
                BrazeExportUserDataDto(
                    listOf(myUserId),
                    listOf("custom_attributes")
                )
            ).let {
                if (it.isSuccessful) {
                    return it.body()
                }
            }
        } catch (e: Exception) {
            // failures are treated as missing user data
        }

        return null
    }
}
