package com.garrebex.core.util.activitydatasource

import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

/**
 * A new source on each call, as a pager needs after each invalidation.
 */
class RecentUserActivityDataSourceFactory(
    private val webService: WebService,
    private val profileDataSource: ProfileDataSource,
) {
    fun create(): PagedActivityDataSource = RecentUserActivityDataDataSource(profileDataSource, webService, "")
}
