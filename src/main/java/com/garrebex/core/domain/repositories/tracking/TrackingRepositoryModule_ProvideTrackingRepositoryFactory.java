/*
 * Supplies a TrackingRepository by delegating to provideTrackingRepository on a
 * TrackingRepositoryModule instance held by the factory. get() resolves the six providers in order
 * and passes them, with the module, to the static provideTrackingRepository, which rejects a null
 * result. Unlike the direct TrackingRepositoryImpl factory, the concrete type returned and any
 * reuse across calls are decided by the module method, not here.
 */
package com.garrebex.core.domain.repositories.tracking;

import android.content.Context;

import com.garrebex.core.data.tracking.AppsFlyerTracker;
import com.garrebex.core.data.tracking.BrazeTracker;
import com.garrebex.core.data.tracking.MixpanelTracker;
import com.garrebex.core.data.webapi.util.SessionManager;
import com.garrebex.core.domain.PreferenceWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingRepositoryModule_ProvideTrackingRepositoryFactory implements Provider {
    /**
     * The module object is needed on every call because provideTrackingRepository is an instance
     * method on it. A null module makes every get() fail with NullPointerException, but only when
     * get() runs.
     */
    private final TrackingRepositoryModule module;

    private final Provider brazeTrackerProvider;

    private final Provider mixpanelTrackerProvider;

    private final Provider appsFlyerTrackerProvider;

    private final Provider sessionManagerProvider;

    private final Provider preferenceWrapperProvider;

    private final Provider contextProvider;

    public TrackingRepositoryModule_ProvideTrackingRepositoryFactory(TrackingRepositoryModule module, Provider brazeTrackerProvider, Provider mixpanelTrackerProvider, Provider appsFlyerTrackerProvider, Provider sessionManagerProvider, Provider preferenceWrapperProvider, Provider contextProvider) {
        this.module = module;
        this.brazeTrackerProvider = brazeTrackerProvider;
        this.mixpanelTrackerProvider = mixpanelTrackerProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preferenceWrapperProvider = preferenceWrapperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TrackingRepository get() {
        // Each call re-reads all six providers before calling the module, so any scoping must come
        // from the providers or the module itself.
        return provideTrackingRepository(this.module, (BrazeTracker)this.brazeTrackerProvider.get(), (MixpanelTracker)this.mixpanelTrackerProvider.get(), (AppsFlyerTracker)this.appsFlyerTrackerProvider.get(), (SessionManager)this.sessionManagerProvider.get(), (PreferenceWrapper)this.preferenceWrapperProvider.get(), (Context)this.contextProvider.get());
    }

    public static TrackingRepositoryModule_ProvideTrackingRepositoryFactory create(TrackingRepositoryModule module, Provider brazeTrackerProvider, Provider mixpanelTrackerProvider, Provider appsFlyerTrackerProvider, Provider sessionManagerProvider, Provider preferenceWrapperProvider, Provider contextProvider) {
        return new TrackingRepositoryModule_ProvideTrackingRepositoryFactory(module, brazeTrackerProvider, mixpanelTrackerProvider, appsFlyerTrackerProvider, sessionManagerProvider, preferenceWrapperProvider, contextProvider);
    }

    public static TrackingRepository provideTrackingRepository(TrackingRepositoryModule module, BrazeTracker brazeTracker, MixpanelTracker mixpanelTracker, AppsFlyerTracker appsFlyerTracker, SessionManager sessionManager, PreferenceWrapper preferenceWrapper, Context context) {
        // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
        // returns null, so callers of get() never receive null. The cast then narrows the result
        // to TrackingRepository.
        return (TrackingRepository)Preconditions.checkNotNullFromProvides(module.provideTrackingRepository(brazeTracker, mixpanelTracker, appsFlyerTracker, sessionManager, preferenceWrapper, context));
    }
}
