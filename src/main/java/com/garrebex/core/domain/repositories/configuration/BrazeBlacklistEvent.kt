/*
 * Holds a Braze event to block, matched by event type, interaction type and title.
 */
package com.garrebex.core.domain.repositories.configuration

class BrazeBlacklistEvent(
    val event: EventType,
    val interactionType: String,
    val title: String
) {
    /**
     * The toString values are the same three strings that ConfigurationRepositoryImpl maps to
     * these objects.
     */
    sealed class EventType {
        object PageViewed : EventType() {
            override fun toString(): String = "page_viewed"
        }

        object ExperimentDelivered : EventType() {
            override fun toString(): String = "experiment_delivered"
        }

        object FeatureInteracted : EventType() {
            override fun toString(): String = "feature_interacted"
        }
    }
}
