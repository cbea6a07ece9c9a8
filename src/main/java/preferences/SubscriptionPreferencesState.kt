package preferences

/**
 * The e-mail preferences screen's switches, all off until the subscription status is loaded.
 */
data class SubscriptionPreferencesState(
    val allMessagesEnabled: Boolean = false,
    val newsletterEnabled: Boolean = false,
    val appUpdatesEnabled: Boolean = false,
    val offersEnabled: Boolean = false,
)
