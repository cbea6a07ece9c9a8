/*
 * Types the binding for the fragment_subscription_offer_2 layout, exposing its image, two
 * RecyclerViews, button, three TextViews and a nested bottom binding as final fields. Three
 * variables, a PaywallItemAdapter, a SubscriptionOfferViewModel and a SubscriptionAdapter, go to
 * the concrete subclass through abstract setters. Unlike an inflating factory, bind attaches to a
 * view tree that already exists.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel;

import paywall.PaywallItemAdapter;
import paywall.SubscriptionAdapter;

public abstract class SubscriptionOfferFragmentBinding extends ViewDataBinding {
    public final ImageView sellingPointsImage;
    public final RecyclerView sellingPointsList;
    protected PaywallItemAdapter handler;
    protected SubscriptionOfferViewModel viewModel;
    /**
     * getPlans returns this field as it stands, which is null until something assigns it.
     */
    protected SubscriptionAdapter plans;
    protected SubscriptionOfferFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView sellingPointsImage, RecyclerView sellingPointsList,
                SubscriptionOfferBottomBinding bottomBinding, RecyclerView plansList,
                Button subscribeButton, TextView titleText, TextView subtitleText,
                TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sellingPointsImage = sellingPointsImage;
        this.sellingPointsList = sellingPointsList;
        this.bottomBinding = bottomBinding;
        this.plansList = plansList;
        this.subscribeButton = subscribeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    public abstract void setPlans(SubscriptionAdapter plans);
    public abstract void setSellingPointsAdapter(PaywallItemAdapter SellingPointsAdapter);
    public abstract void setViewModel(SubscriptionOfferViewModel ViewModel);

    public SubscriptionAdapter getPlans() {
        return plans;
    }

    /**
     * Final fields declared after the constructor are still assigned there once each; their
     * position in the class does not matter.
     */
    public final SubscriptionOfferBottomBinding bottomBinding;
    public final RecyclerView plansList;
    public final Button subscribeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public static SubscriptionOfferFragmentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static SubscriptionOfferFragmentBinding bind(View view, Object component) {
        // The view must be the root of an inflated fragment_subscription_offer_2 layout; the cast
        // fails if the binding found for it is not a subclass of this type.
        return (SubscriptionOfferFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_subscription_offer_2);
    }
}
