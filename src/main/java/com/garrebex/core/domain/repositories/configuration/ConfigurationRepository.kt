/*
 * Declares configuration fetching, Braze event filters and feature gating.
 * FEATURE_LOCK_COUNTER_KEY names the preferences file that holds feature usage counters.
 */
package com.garrebex.core.domain.repositories.configuration

const val FEATURE_LOCK_COUNTER_KEY = "FeatureLockCounter"

interface ConfigurationRepository {
    suspend fun fetchConfiguration()

    val brazeBlacklistedEvents: List<BrazeBlacklistEvent>
    val brazeWhitelistedEventTypes: List<String>

    suspend fun hasAccessToFeature(featureTypeId: FeatureTypeId): Boolean
}
