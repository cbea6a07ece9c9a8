/*
 * Loads the selected profile's recent activities for a pager, one page per call, using zero-based
 * page numbers as keys. It can also delete one activity on the server and then invalidate the
 * source so the list reloads.
 */
package com.garrebex.core.util.activitydatasource

import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

/**
 * The selected profile's recent activities matching [query], a page of [PAGE_SIZE] per request.
 */
class RecentUserActivityDataDataSource(
    private val profileDataSource: ProfileDataSource,
    private val api: WebService,
    private val query: String,
) : PagedActivityDataSource() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TiimoActivity> = try {
        val page = params.key ?: 0
        val profileId = profileDataSource.getSelectedProfileId() ?: ""
        val activities = api.getRecentActivitiesPage(profileId, PAGE_SIZE, page, query)
        // A page shorter than PAGE_SIZE ends the list: 20 items on page 2 give nextKey 3, and 7
        // items give null.
        LoadResult.Page(
            data = activities.map { TiimoActivity(profileId, it) },
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (activities.size < PAGE_SIZE) null else page + 1
        )
    } catch (e: Exception) {
        // Any exception becomes an error page for the pager instead of propagating.
        LoadResult.Error(e)
    }

    override suspend fun deleteActivity(tiimoActivity: TiimoActivity) {
        api.deleteRecentActivity(profileDataSource.getSelectedProfileId() ?: "", tiimoActivity.serverId)
        // Invalidating makes the pager ask the factory for a new source and reload from the first
        // page.
        invalidate()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
