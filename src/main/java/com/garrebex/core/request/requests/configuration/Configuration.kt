/*
 * Gson model of a configuration payload, where each SerializedName matches a JSON key. It groups
 * Braze event filtering rules with a list of locked features. Nested classes mirror the nested
 * JSON objects.
 */
package com.garrebex.core.request.requests.configuration

import com.google.gson.annotations.SerializedName

import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

class Configuration(
    @SerializedName("braze")
    val braze: Braze,
    @SerializedName("lockedFeatures")
    val lockedFeatures: List<LockedFeature>
) {
    /**
     * Holds two filters: event types listed by name, and individual events matched on event,
     * interaction type and title together.
     */
    class Braze(
        @SerializedName("whitelistEventTypes")
        val whitelistEventTypes: List<String>,
        @SerializedName("blacklistEvents")
        val blacklistEvents: List<BlacklistEvent>
    ) {
        class BlacklistEvent(
            @SerializedName("event")
            val event: String,
            @SerializedName("interaction_type")
            val interactionType: String,
            @SerializedName("title")
            val title: String
        )
    }

    /**
     * Carries only an id, which Gson deserializes straight into FeatureTypeId.
     */
    class LockedFeature(
        @SerializedName("id")
        val id: FeatureTypeId,
    )
}
