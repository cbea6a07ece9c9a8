/*
 * Builds a new TrackingRepositoryImpl from six injected providers. The constructor or create
 * stores them, and each get() call pulls one value from every provider, casts it to its concrete
 * type and hands the set to newInstance. Nothing is cached here, so each get() yields a distinct
 * TrackingRepositoryImpl. Whether the trackers, SessionManager, PreferenceWrapper or Context are
 * shared between those instances depends only on the providers passed in.
 */
package com.garrebex.core.domain.repositories.tracking;

import android.content.Context;

import com.garrebex.core.data.tracking.AppsFlyerTracker;
import com.garrebex.core.data.tracking.BrazeTracker;
import com.garrebex.core.data.tracking.MixpanelTracker;
import com.garrebex.core.data.webapi.util.SessionManager;
import com.garrebex.core.domain.PreferenceWrapper;

import javax.inject.Provider;

/**
 * The providers are raw, so their types are checked only by the casts in get(). A provider bound
 * to the wrong type fails with ClassCastException on the first get(), not at construction.
 */
public final class TrackingRepositoryImpl_Factory implements Provider {
    private final Provider brazeTrackerProvider;

    private final Provider mixpanelTrackerProvider;

    private final Provider appsFlyerTrackerProvider;

    private final Provider sessionManagerProvider;

    private final Provider preferenceWrapperProvider;

    private final Provider contextProvider;

    public TrackingRepositoryImpl_Factory(Provider brazeTrackerProvider, Provider mixpanelTrackerProvider, Provider appsFlyerTrackerProvider, Provider sessionManagerProvider, Provider preferenceWrapperProvider, Provider contextProvider) {
        this.brazeTrackerProvider = brazeTrackerProvider;
        this.mixpanelTrackerProvider = mixpanelTrackerProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preferenceWrapperProvider = preferenceWrapperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TrackingRepositoryImpl get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order, Braze first and Context last. If one throws, the later providers are not called
        // and no repository is made.
        return newInstance((BrazeTracker)this.brazeTrackerProvider.get(), (MixpanelTracker)this.mixpanelTrackerProvider.get(), (AppsFlyerTracker)this.appsFlyerTrackerProvider.get(), (SessionManager)this.sessionManagerProvider.get(), (PreferenceWrapper)this.preferenceWrapperProvider.get(), (Context)this.contextProvider.get());
    }

    public static TrackingRepositoryImpl_Factory create(Provider brazeTrackerProvider, Provider mixpanelTrackerProvider, Provider appsFlyerTrackerProvider, Provider sessionManagerProvider, Provider preferenceWrapperProvider, Provider contextProvider) {
        return new TrackingRepositoryImpl_Factory(brazeTrackerProvider, mixpanelTrackerProvider, appsFlyerTrackerProvider, sessionManagerProvider, preferenceWrapperProvider, contextProvider);
    }

    /**
     * This skips the providers entirely, so a caller that already holds the six dependencies can
     * build the repository with the same constructor call.
     */
    public static TrackingRepositoryImpl newInstance(BrazeTracker brazeTracker, MixpanelTracker mixpanelTracker, AppsFlyerTracker appsFlyerTracker, SessionManager sessionManager, PreferenceWrapper preferenceWrapper, Context context) {
        return new TrackingRepositoryImpl(brazeTracker, mixpanelTracker, appsFlyerTracker, sessionManager, preferenceWrapper, context);
    }
}
