/*
 * Each provider method builds one activity data source or factory from the services it is given
 * and passes its arguments straight to the constructor. Nothing is cached, so every call returns a
 * new instance.
 */
package com.garrebex.core.util.activitydatasource

import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

class RecentTiimoActivityDataSourceFactoryModule {
    fun provideRecentTiimoActivityDataSourceFactory(webService: WebService, preferenceWrapper: PreferenceWrapper) =
        RecentTiimoActivityDataSourceFactory(webService, preferenceWrapper)
}

class RecentUserActivityDataSourceFactoryModule {
    fun provideRecentUserActivityDataSourceFactory(webService: WebService, profileDataSource: ProfileDataSource) =
        RecentUserActivityDataSourceFactory(webService, profileDataSource)
}

class RecentTiimoActivityDataSourceModule {
    fun provideRecentTiimoActivityDataSource(api: WebService, preferenceWrapper: PreferenceWrapper) =
        RecentTiimoActivityDataSource(api, preferenceWrapper)
}

/**
 * The parameters arrive as profileDataSource and then webService and are passed on in that same
 * order, followed by a fixed third argument.
 */
class RecentUserActivityDataDataSourceModule {
    fun provideRecentUserActivityDataDataSource(profileDataSource: ProfileDataSource, webService: WebService) =
        RecentUserActivityDataDataSource(profileDataSource, webService, "")
}
