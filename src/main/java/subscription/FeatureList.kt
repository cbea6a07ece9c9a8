package subscription

import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

/**
 * Tests for the presence of [feature] in this list
 */
infix fun List<FeatureTypeId>.containsFeature(feature: FeatureTypeId): Boolean = find { it.value == feature.value } != null
