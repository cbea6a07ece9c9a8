package com.garrebex.core.util.activitydatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garrebex.core.data.database.TiimoActivity

/**
 * A paged list of activities for the activity library, from which one can be removed.
 */
abstract class PagedActivityDataSource : PagingSource<Int, TiimoActivity>() {

    abstract suspend fun deleteActivity(tiimoActivity: TiimoActivity)

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, TiimoActivity>): Int? = null
}
