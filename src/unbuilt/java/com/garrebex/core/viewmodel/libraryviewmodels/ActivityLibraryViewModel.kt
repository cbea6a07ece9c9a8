/*
 * Serves a library screen with two paged, searchable lists of activities: the user's own and the
 * Tiimo ones. Each Pager builds a fresh data source from its factory and stores it in a field, and
 * the delete methods use that field, so a list must have started loading before its delete is
 * called. Each change to searchQuery goes through switchMap to both lists, which are filtered by
 * title or description. The selected tab and create requests are exposed as LiveData for views to
 * observe.
 */
package com.garrebex.core.viewmodel.libraryviewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.liveData
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.util.activitydatasource.PagedActivityDataSource
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactory
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactory
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.LibraryEvent
import com.garrebex.core.viewmodel.TiimoViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class ActivityLibraryViewModel(
    private val recentUserActivityDataDataSourceFactory: RecentUserActivityDataSourceFactory,
    private val tiimoActivityDataSourceFactory: RecentTiimoActivityDataSourceFactory
) : TiimoViewModel() {

    private companion object {
        /**
         * Number of items each Pager asks for per page.
         */
        const val PAGE_SIZE = 20
    }

    /**
     * Starts true, so the user's own list is selected first.
     */
    private val _isUserActivitiesSelected = MutableLiveData(true)
    val isUserActivitiesSelected : LiveData<Boolean> = _isUserActivitiesSelected

    private val _libraryEvents = MutableLiveData<Event<LibraryEvent>>()
    val libraryEvents: LiveData<Event<LibraryEvent>> = _libraryEvents

    /**
     * Assigned only inside the pager's factory lambda, so reading it before the first load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tiimoActivityDataSource: PagedActivityDataSource
    private lateinit var userActivityDataSource : PagedActivityDataSource

    /**
     * Pager runs this lambda whenever it needs a new source, for example after invalidation, so
     * the field always holds the latest source.
     */
    private var userActivityPager = Pager(config = PagingConfig(pageSize = PAGE_SIZE)) {
        userActivityDataSource = recentUserActivityDataDataSourceFactory.create()
        userActivityDataSource
    }

    private val tiimoActivityPager = Pager(config = PagingConfig(pageSize = PAGE_SIZE)) {
        tiimoActivityDataSource = tiimoActivityDataSourceFactory.create()
        tiimoActivityDataSource
    }

    /**
     * Starts empty, so both lists begin unfiltered.
     */
    val searchQuery: MutableLiveData<String> = MutableLiveData("")

    // Re-filters the cached user activities whenever the search query changes
    val activityPagingData = searchQuery.switchMap { query ->
        Transformations.map(
            userActivityPager
                .liveData
                .cachedIn(viewModelScope)
        ) { data ->
            data.filter {
                // A null or blank query keeps every item. Otherwise the match ignores case under
                // Locale.ROOT, so the query "Run" keeps an activity titled "Morning run".
                if(query.isNullOrBlank()){
                    true
                } else{
                    (it.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
                            || it.description.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))
                }
            }
        }
    }

    /**
     * Applies the same filter as activityPagingData to the Tiimo activity pager.
     */
    val tiimoPagingData = searchQuery.switchMap { query ->
        Transformations.map(
            tiimoActivityPager
                .liveData
                .cachedIn(viewModelScope)
        ) { data ->
            data.filter {
                if(query.isNullOrBlank()){
                    true
                } else{
                    (it.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
                            || it.description.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))
                }
            }
        }
    }


    /**
     * Runs in viewModelScope, so the delete is cancelled if the view model is cleared before it
     * finishes.
     */
    fun deleteActivity(tiimoActivity: TiimoActivity) {
        viewModelScope.launch {
            userActivityDataSource.deleteActivity(tiimoActivity)
        }
    }

    fun deleteTiimoActivity(tiimoActivity: TiimoActivity) {
        viewModelScope.launch {
            tiimoActivityDataSource.deleteActivity(tiimoActivity)
        }
    }

    fun launchCreateNewActivity() {
        // postValue lets this be called from any thread, and observers receive the value on the
        // main thread.
        _libraryEvents.postValue(Event(LibraryEvent.LaunchCreate))
    }


    fun setUserActivitiesSelected(isUserActivitiesSelected: Boolean) {
        _isUserActivitiesSelected.postValue(isUserActivitiesSelected)
    }
}
