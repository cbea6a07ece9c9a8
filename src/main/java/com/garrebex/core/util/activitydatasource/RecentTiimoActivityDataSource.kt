package com.garrebex.core.util.activitydatasource

import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.util.getLocaleString

/**
 * The premade activities in the device's language, one page, without those the user removed.
 */
class RecentTiimoActivityDataSource(
    private val api: WebService,
    private val preferenceWrapper: PreferenceWrapper,
) : PagedActivityDataSource() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TiimoActivity> = try {
        val deleted = preferenceWrapper.deletedTiimoActivities
        LoadResult.Page(
            data = api.getCommonActivities(getLocaleString())
                .filter { it.activityId !in deleted }
                .map { TiimoActivity("", it) },
            prevKey = null,
            nextKey = null
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    // Premade activities stay on the server; a removed one is only hidden on this device.
    override suspend fun deleteActivity(tiimoActivity: TiimoActivity) {
        preferenceWrapper.deletedTiimoActivities = preferenceWrapper.deletedTiimoActivities + tiimoActivity.serverId
        invalidate()
    }
}
