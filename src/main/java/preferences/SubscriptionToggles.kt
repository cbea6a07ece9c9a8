package preferences

/**
 * What the e-mail preferences screen calls when one of its switches changes.
 */
class SubscriptionToggles(
    val setAllMessagesEnabled: (Boolean) -> Unit,
    val setNewsletterEnabled: (Boolean) -> Unit,
    val setAppUpdatesEnabled: (Boolean) -> Unit,
    val setOffersEnabled: (Boolean) -> Unit,
)
