package com.garrebex.core.util.activitydatasource

import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.domain.PreferenceWrapper

/**
 * A new source on each call, as a pager needs after each invalidation.
 */
class RecentTiimoActivityDataSourceFactory(
    private val webService: WebService,
    private val preferenceWrapper: PreferenceWrapper,
) {
    fun create(): PagedActivityDataSource = RecentTiimoActivityDataSource(webService, preferenceWrapper)
}
