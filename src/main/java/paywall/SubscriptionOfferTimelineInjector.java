package paywall;

import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferTimeLineFragment;

public interface SubscriptionOfferTimelineInjector {
    /**
     * Single entry point for filling a SubscriptionOfferTimeLineFragment's dependency fields.
     */
    void injectSubscriptionOfferTimeLineFragment(SubscriptionOfferTimeLineFragment subscriptionOfferTimeLineFragment);
}
