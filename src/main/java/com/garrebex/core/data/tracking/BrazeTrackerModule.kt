/*
 * Hilt bindings that make the Braze SDK instance and the BrazeTracker application-wide singletons.
 * The tracker receives the application context both as a Context and cast to Application, which it
 * uses to register activity lifecycle callbacks.
 */
package com.garrebex.core.data.tracking

import android.app.Application
import android.content.Context
import com.braze.Braze
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BrazeTrackerModule {

    @Singleton
    @Provides
    fun provideBraze(@ApplicationContext context: Context): Braze {
        return Braze.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideBrazeTracker(
        @ApplicationContext context: Context,
        brazeTrackingFilter: BrazeTrackingFilter
    ): BrazeTracker {
        return BrazeTrackerImpl(context, context as Application, brazeTrackingFilter)
    }
}
