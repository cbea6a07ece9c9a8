/*
 * Supplies the AppsFlyerLib singleton and a new AppsFlyerTrackerImpl bound to the given context.
 */
package com.garrebex.core.data.tracking

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsFlyerTrackerModule {

    fun provideAppsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()

    fun provideAppsFlyerTracker(context: Context): AppsFlyerTracker =
        AppsFlyerTrackerImpl(context)

}
