/*
 * Supplies an AppCompat activity with its Dagger Hilt dependencies: the constructor registers a
 * context-available listener that calls inject, and inject passes this instance, cast to
 * SettingsActivity, to the component taken from a lazily built ActivityComponentManager. View
 * models are created through a Hilt factory layered over the default one. The manager is built at
 * most once per instance behind a lock, and generatedComponent reaches it through
 * componentManager.
 */
package com.garrebex.androidapp.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableAppCompatActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    InjectableAppCompatActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, so the injection callback cannot be missed.
        addContextListener();
    }

    // Injection runs as soon as the activity's context becomes available.
    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableAppCompatActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory builds Hilt view models and hands every other view model class
        // to the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once a manager exists; the inner check keeps racing
        // threads from creating two.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Members are injected only once per instance.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
        }
    }
}
