/*
 * Supplies a dialog fragment with its Dagger Hilt dependencies. Both onAttach overloads first
 * build a ContextWrapper that ties the host context to this fragment, then call inject, which
 * passes this instance, cast to SubscriptionOfferDialogFragment, to the component from a lazily
 * built FragmentComponentManager. getContext hands out that wrapper in place of the host context,
 * and onGetLayoutInflater clones the inflater around a matching wrapper, so both context lookups
 * and view inflation see the fragment-bound context. View models come from a Hilt fragment factory
 * layered over the default one.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import paywall.SubscriptionOfferDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SubscriptionOfferBaseFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept afterwards; getContext returns it.
     */
    private ContextWrapper componentContext;
    /**
     * True when Hilt's FragmentGetContextFix flag is disabled for the host context, in which case
     * getContext keeps returning the wrapper after the host context is gone.
     */
    private boolean baseContextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        var contextActivity = componentContext;
        // The wrapper is read before ensureComponentContext, so the check sees the previous
        // attach: on a first attach it is null and passes; on a later attach the activity behind
        // the old wrapper must be the one now attaching, otherwise checkState fails with this
        // message.
        Preconditions.checkState(contextActivity == null || FragmentComponentManager.findActivity(contextActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    SubscriptionOfferBaseFragment(int contentLayoutId) {
        // The layout resource goes to the androidx fragment constructor, whose default
        // onCreateView inflates it as this fragment's view.
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Members are injected only once per instance.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SubscriptionOfferDialogInjector) generatedComponent()).injectSubscriptionOfferDialogFragment(UnsafeCasts.<SubscriptionOfferDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, or after detach with the fix flag enabled, super.getContext() is
        // null and baseContextReady is false, so null is returned; with the flag disabled, the
        // wrapper from the first attach is returned even after detach.
        if (super.getContext() == null && !baseContextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the fragment's wrapper context rather than
        // the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
