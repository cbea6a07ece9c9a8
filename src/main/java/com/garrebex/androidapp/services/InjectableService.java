/*
 * Supplies a service with its Dagger Hilt dependencies: onCreate calls inject, which fetches the
 * component from a lazily built ServiceComponentManager and passes this instance, cast to
 * ForeGroundNotificationService, to that component's injector method. The manager is built at most
 * once per instance behind a lock, and every component lookup goes through getComponentManager.
 */
package com.garrebex.androidapp.services;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import activity.notifications.ForeGroundNotificationServiceInjector;

public abstract class InjectableService extends Service implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    InjectableService() {}

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Members are injected only once per instance.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ForeGroundNotificationServiceInjector) generatedComponent()).injectForeGroundNotificationService(UnsafeCasts.<ForeGroundNotificationService>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so injected members are set before the superclass
        // starts.
        inject();
        super.onCreate();
    }
}
