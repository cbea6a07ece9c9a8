package com.garrebex.core.data.webapi.dto

import ah.c_2
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

/**
 * Neither braze nor lockedFeatures has a default, so both must be supplied.
 */
class ConfigurationDto(
    @c_2("braze")
    val braze: Braze,
    @c_2("lockedFeatures")
    val lockedFeatures: List<LockedFeature>
) {
    /**
     * Unlike id, limit carries no annotation and falls back to 0 when it is not passed.
     */
    class LockedFeature(
        @c_2("id")
        val id: FeatureTypeId,
        val limit: Int = 0
    )

    class Braze(
        @c_2("whitelistEventTypes")
        val whitelistEventTypes: List<String>,
        @c_2("blacklistEvents")
        val blacklistEvents: List<BlacklistEvent>
    ) {
        /**
         * All three strings are non-null.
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
}
