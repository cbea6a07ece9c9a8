package paywall

/**
 * Whether the user may start a free trial, LOADING until the store has answered.
 */
enum class TrialEligibility {
    LOADING,
    ELIGIBLE,
    INELIGIBLE,
}
