/*
 * Declares the abstract binding base for the subscription offer layout, holding the view model
 * that a subclass sets through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel;

/**
 * Base for the subscription offer layout; subclasses implement setViewModel for the field below.
 */
public abstract class SubscriptionOfferBottomBinding extends ViewDataBinding {


    protected SubscriptionOfferBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * The shown subclass reads this when a click happens, and while it is null, clicks do nothing.
     */
    protected SubscriptionOfferViewModel viewModel;

    public abstract void setViewModel(@Nullable SubscriptionOfferViewModel viewModel);



}
