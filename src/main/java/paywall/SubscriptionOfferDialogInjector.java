package paywall;

import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferDialogFragment;

public interface SubscriptionOfferDialogInjector {
    /**
     * Single entry point for filling a SubscriptionOfferDialogFragment's dependency fields.
     */
    void injectSubscriptionOfferDialogFragment(SubscriptionOfferDialogFragment subscriptionOfferDialogFragment);
}
