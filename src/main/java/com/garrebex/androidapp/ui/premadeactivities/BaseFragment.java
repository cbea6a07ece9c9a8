/*
 * Ties a plain fragment to its own Hilt component and fills its fields once it attaches. Either
 * onAttach overload runs initContext, which wraps the host context once, and then inject. inject
 * reaches the component via generatedComponent and the lazily built componentManager. getContext
 * and onGetLayoutInflater hand out that wrapper, and view model creation goes through Hilt's
 * factory.
 */
package com.garrebex.androidapp.ui.premadeactivities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import premadeactivities.AddPremadeActivitiesFragmentInjector;

/**
 * Base for a fragment whose members come from a per-fragment component; the instance must be a
 * AddPremadeActivitiesFragment or injection fails.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    @Override
    public void onAttach(Context context) {
        // If super.onAttach(context) reaches the Activity overload, that overload does the work
        // first. The guarded calls below then do nothing.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // componentContext survives a detach, so on reattach it still points at the first host.
        // The check throws if the new activity differs from that host.
        ContextWrapper initialContext = componentContext;
        Preconditions.checkState(initialContext == null || FragmentComponentManager.findActivity(initialContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initContext();
        inject();
    }

    private ContextWrapper componentContext;
    /**
     * True when the get-context fix flag is disabled. In that case getContext keeps returning the
     * old wrapper after detach instead of null.
     */
    private boolean isHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseFragment() {
    }

    /**
     * The layout id goes to Fragment, which inflates it as this fragment's view.
     */
    BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two racing
        // threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the members only once.
    protected void inject() {
        // The flag is set before the injector runs. Later attaches never inject twice, and an
        // injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((AddPremadeActivitiesFragmentInjector) generatedComponent()).injectAddPremadeActivitiesFragment(UnsafeCasts.<AddPremadeActivitiesFragment>unsafeCast(this));
        }
    }

    // Returns null while detached unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it provides and hands any others to the default
        // factory passed here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the clone get a context tied to this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
