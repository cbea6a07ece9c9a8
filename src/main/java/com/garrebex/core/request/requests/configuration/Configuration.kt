package com.garrebex.core.request.requests.configuration

import ah.c_2

import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

class Configuration(
    @c_2("braze")
    val braze: Braze,
    @c_2("lockedFeatures")
    val lockedFeatures: List<LockedFeature>
) {
    /**
     * Holds the allowed event types and the specific events to block.
     */
    class Braze(
        @c_2("whitelistEventTypes")
        val whitelistEventTypes: List<String>,
        @c_2("blacklistEvents")
        val blacklistEvents: List<BlacklistEvent>
    ) {
        /**
         * Unlike the other keys, interaction_type is snake_case; keep that quoted key when
         * renaming the property.
         */
        class BlacklistEvent(
            @c_2("event")
            val event: String,
            @c_2("interaction_type")
            val interactionType: String,
            @c_2("title")
            val title: String
        )
    }

    /**
     * Each locked feature carries only its FeatureTypeId.
     */
    class LockedFeature(
        @c_2("id")
        val id: FeatureTypeId,
    )
}
