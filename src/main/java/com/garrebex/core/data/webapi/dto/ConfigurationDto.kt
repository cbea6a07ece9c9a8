/*
 * Models a configuration payload that Gson maps from JSON. It holds lists that filter Braze
 * events, by allowed event types and by blocked event entries, and a list of locked features, each
 * keyed by a FeatureTypeId.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.SerializedName
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

class ConfigurationDto(
    @SerializedName("braze")
    val braze: Braze,
    @SerializedName("lockedFeatures")
    val lockedFeatures: List<LockedFeature>
) {
    /**
     * limit has no SerializedName, so Gson matches it by its property name.
     */
    class LockedFeature(
        @SerializedName("id")
        val id: FeatureTypeId,
        val limit: Int = 0
    )

    class Braze(
        @SerializedName("whitelistEventTypes")
        val whitelistEventTypes: List<String>,
        @SerializedName("blacklistEvents")
        val blacklistEvents: List<BlacklistEvent>
    ) {
        /**
         * interactionType is read from the snake_case key interaction_type, while the other keys
         * match their property names.
         */
        class BlacklistEvent(
            @SerializedName("event")
            val event: String,
            @SerializedName("interaction_type")
            val interactionType: String,
            @SerializedName("title")
            val title: String
        )
    }
}
