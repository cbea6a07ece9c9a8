package paywall;

import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOptionsFragment;

public interface SubscriptionOptionsInjector {
    /**
     * Single entry point for filling a SubscriptionOptionsFragment's dependency fields.
     */
    void injectSubscriptionOptionsFragment(SubscriptionOptionsFragment subscriptionOptionsFragment);
}
