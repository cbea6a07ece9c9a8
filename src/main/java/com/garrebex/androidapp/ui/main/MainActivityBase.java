/*
 * Gives an AppCompat activity a lazily built Hilt activity component and injects its MainActivity
 * subclass exactly once. The constructor registers a context-available listener, so injection
 * happens while the activity is being created rather than in a method a subclass must call. View
 * models are created through a Hilt-aware factory wrapped around the default factory.
 */
package com.garrebex.androidapp.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import main.MainActivityInjector;

public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector runs and never reset, so one instance is injected at most once.
     */
    private boolean injected = false;

    MainActivityBase() {
        // Registering in the constructor puts the listener in place before
        // ComponentActivity.onCreate dispatches context-available listeners, which happens before
        // any subclass code that runs after super.onCreate.
        registerContextListener();
    }

    // Injection runs as soon as a context is available.
    private void registerContextListener() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Runs at most once per instance; createComponentManager is the override point
                    // for supplying a different manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }
}
