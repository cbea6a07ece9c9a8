/*
 * Holds the freemium banner's state: its display texts, visibility flags, optional purchase error
 * and the feature rows shown. By default these rows are a header plus three features.
 */
package subscription

import paywall.FeatureRowModel

data class FreemiumBannerState(
  val savingsPercentageText: String = "",
  val trialText: String = "",
  val subscribeText: String = "",
  val trialInfoText: String = "",
  val showTrialEligibility: Boolean = false,
  val shouldShow: Boolean = false,
  val featureList: List<FeatureRowModel> = listOf(
    FeatureRowModel.HEADER,
    FeatureRowModel.CALENDAR_IMPORT,
    FeatureRowModel.CHECKLISTS,
    FeatureRowModel.TAKE_NOTES,
  ),
  val purchaseError: String? = null
)
