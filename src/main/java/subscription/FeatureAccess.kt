/*
 * Declares how to check which of the given features are accessible.
 */
package subscription

import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

interface FeatureAccess {

  fun checkAccess(features: Array<FeatureTypeId>, observer: (List<FeatureTypeId>) -> Unit = {})
}
