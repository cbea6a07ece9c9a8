/*
 * Dagger module that builds the app's TrackingRepository as a TrackingRepositoryImpl. It hands
 * that implementation the Braze, Mixpanel and AppsFlyer trackers, the session manager, the
 * preferences and the application context, all of which Dagger injects as parameters.
 */
package com.garrebex.core.domain.repositories.tracking

import android.content.Context
import com.garrebex.core.data.tracking.AppsFlyerTracker
import com.garrebex.core.data.tracking.BrazeTracker
import com.garrebex.core.data.tracking.MixpanelTracker
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.PreferenceWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class TrackingRepositoryModule {
    @Singleton
    @Provides
    fun provideTrackingRepository(
        brazeTracker: BrazeTracker,
        mixpanelTracker: MixpanelTracker,
        appsFlyerTracker: AppsFlyerTracker,
        sessionManager: SessionManager,
        preferenceWrapper: PreferenceWrapper,
        @ApplicationContext context: Context
    ): TrackingRepository{
        return TrackingRepositoryImpl(brazeTracker, mixpanelTracker,appsFlyerTracker, sessionManager,
            preferenceWrapper, context)
    }
}
