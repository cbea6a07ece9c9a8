/*
 * Backs an activity library screen with two paged, searchable lists: the user's own activities and
 * a second list built by tiimoActivityDataSourceFactory. Each Pager builds a new data source
 * whenever paging needs one and stores it in a field, so the delete methods always reach the
 * source most recently created. Changing searchQuery re-filters both lists. Selection state and
 * create requests go out as LiveData.
 */
package com.garrebex.androidapp.ui.myday

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.activitydatasource.PagedActivityDataSource
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactory
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactory
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.LibraryEvent
import kotlinx.coroutines.launch
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.liveData
import java.util.Locale

class ActivityLibraryViewModel(
    recentUserActivityDataDataSourceFactory: RecentUserActivityDataSourceFactory,
    tiimoActivityDataSourceFactory: RecentTiimoActivityDataSourceFactory,
) : TiimoViewModel() {

    private val userActivityDataSourceFactory: RecentUserActivityDataSourceFactory = recentUserActivityDataDataSourceFactory
    private val tiimoActivityDataSourceFactory: RecentTiimoActivityDataSourceFactory = tiimoActivityDataSourceFactory
    /**
     * Assigned inside the pager's factory lambda on every new paging source; because the field is
     * lateinit, deleteUserActivity needs a first load to have created a source.
     */
    private lateinit var userActivityDataSource: PagedActivityDataSource
    private lateinit var tiimoActivityDataSource: PagedActivityDataSource

    /**
     * Starts as true; setSelected posts, so the value arrives on the main thread later, and of
     * several quick posts only the last may be seen.
     */
    private val isSelectedState = MutableLiveData(true)
    val isSelected: LiveData<Boolean> = isSelectedState

    private val launchEvents = MutableLiveData<Event<LibraryEvent>>()
    val launchEventsLive: LiveData<Event<LibraryEvent>> = launchEvents

    /**
     * Loads pages of 20 items; each invalidation calls the lambda again and replaces
     * userActivityDataSource.
     */
    private var userActivityPager = Pager(
        PagingConfig(
            pageSize = 20,
        ),
        pagingSourceFactory = {
            userActivityDataSource = userActivityDataSourceFactory.create()
            userActivityDataSource
        }
    )

    private val tiimoActivityPager = Pager(
        PagingConfig(
            pageSize = 20,
        ),
        pagingSourceFactory = {
            tiimoActivityDataSource = tiimoActivityDataSourceFactory.create()
            tiimoActivityDataSource
        }
    )

    /**
     * Starts empty, so both lists show everything until a query arrives; each new value makes
     * switchMap drop the previous filtered stream. Both sides are lowercased with Locale.ROOT, so
     * "walk" keeps a title of "Morning Walk".
     */
    val searchQuery = MutableLiveData<String>("")

    // Keeps activities whose title or description contains the query; a blank query keeps all.
    val userActivityResults = searchQuery.switchMap { query ->
        userActivityPager.liveData.cachedIn(viewModelScope).map { pagingData ->
            pagingData.filter { activity ->
                if (!query.isNullOrBlank() && !activity.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) && !activity.description.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) false else true
            }
        }
    }

    /**
     * Same substring filter as userActivityResults, applied to the second pager.
     */
    val tiimoActivityResults = searchQuery.switchMap { query ->
        tiimoActivityPager.liveData.cachedIn(viewModelScope).map { pagingData ->
            pagingData.filter { activity ->
                if (!query.isNullOrBlank() && !activity.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) && !activity.description.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) false else true
            }
        }
    }

    /**
     * Runs in viewModelScope against the current user data source, so the call is cancelled if the
     * ViewModel is cleared.
     */
    fun deleteUserActivity(tiimoActivity: TiimoActivity) {
        viewModelScope.launch {
            userActivityDataSource.deleteActivity(tiimoActivity)
        }
    }

    /**
     * Same as deleteUserActivity, against the second list's current source.
     */
    fun deleteTiimoActivity(tiimoActivity: TiimoActivity) {
        viewModelScope.launch {
            tiimoActivityDataSource.deleteActivity(tiimoActivity)
        }
    }

    /**
     * postValue lets this be called from any thread; observers of launchEventsLive receive
     * LaunchCreate wrapped in Event.
     */
    fun requestCreate() {
        launchEvents.postValue(Event(LibraryEvent.LaunchCreate))
    }

    fun setSelected(isSelected: Boolean) {
        isSelectedState.postValue(isSelected)
    }

    private companion object
}
