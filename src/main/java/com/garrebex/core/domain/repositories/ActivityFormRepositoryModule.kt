/*
 * Creates an ActivityFormRepository by passing the web service and application context straight to
 * its constructor.
 */
package com.garrebex.core.domain.repositories

import android.content.Context
import com.garrebex.core.data.webapi.WebService

class ActivityFormRepositoryModule {
    fun provideActivityFormRepository(webService: WebService,applicationContext: Context): ActivityFormRepository = ActivityFormRepository(webService,applicationContext)
}
