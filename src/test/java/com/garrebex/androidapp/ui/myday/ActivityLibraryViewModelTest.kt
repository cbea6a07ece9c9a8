/*
 * Drives the activity library view model against a logged-in host. Two user activities are
 * created, and the paged user list is read, filtered by a case-differing search, cleared and then
 * trimmed by one delete. The premade list then has its first entry deleted and must still hold
 * others without it. Paged results become plain lists by running them through an
 * AsyncPagingDataDiffer, as a list adapter would. Each step waits for the LiveData to emit a new
 * PagingData object, compared by identity, before reading it.
 */
package com.garrebex.androidapp.ui.myday

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactoryModule
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactoryModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class ActivityLibraryViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    /** What a list adapter would show of the paged results. */
    private fun shown(data: PagingData<TiimoActivity>?) = shownItems(data).map { it.title }

    /**
     * Feeds the paging data to a fresh differ on the main dispatcher and polls until its snapshot
     * holds items, so a null source, treated as empty, or an empty result never satisfies the
     * wait.
     */
    private fun shownItems(data: PagingData<TiimoActivity>?): List<TiimoActivity> {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<TiimoActivity>() {
                // Items are the same when their server ids match, and their contents are the same
                // when the data-class equality holds.
                override fun areItemsTheSame(oldItem: TiimoActivity, newItem: TiimoActivity) = oldItem.serverId == newItem.serverId
                override fun areContentsTheSame(oldItem: TiimoActivity, newItem: TiimoActivity) = oldItem == newItem
            },
            object : ListUpdateCallback {
                // The update callbacks do nothing because only the differ's snapshot is read.
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            mainDispatcher = Dispatchers.Main,
            workerDispatcher = Dispatchers.Main,
        )
        // submitData keeps suspending while the paged stream is live, so it runs in its own job,
        // which is cancelled once the snapshot has been taken.
        val job = CoroutineScope(Dispatchers.Main).launch { differ.submitData(data ?: PagingData.empty()) }
        host.await({ differ.snapshot().items }) { it.isNotEmpty() }
        job.cancel()
        return differ.snapshot().items
    }

    @Test
    fun recentActivitiesAreDeletedAndSearchedAndPremadeOnesHidden() = runBlocking {
        val app = host.app
        // Each activity starts two hours from now and lasts 30 minutes, matching the 1800 seconds
        // passed in the DTO.
        for (title in listOf("Walk the dog", "Read")) {
            val start = LocalDateTime.now().plusHours(2)
            app.activities.createActivity(
                ActivityForCreationDto(
                    title, null, start, start.plusMinutes(30), 1800, ActivityType.Scheduled, "#F4A261", null,
                    RecurrenceType.NO_REPEAT, allowEarlyStart = true, allowEarlyEnd = true
                )
            )
        }
        // The view model is built from the data-source factory modules directly, fed by the host's
        // web service, profile data and preferences.
        val library = ActivityLibraryViewModel(
            RecentUserActivityDataSourceFactoryModule().provideRecentUserActivityDataSourceFactory(app.webService, app.profileData),
            RecentTiimoActivityDataSourceFactoryModule().provideRecentTiimoActivityDataSourceFactory(app.webService, app.preferences),
        )
        // observeForever keeps each LiveData active, so its values are produced without a
        // lifecycle owner.
        library.userActivityResults.observeForever {}
        library.tiimoActivityResults.observeForever {}

        val recent = host.await({ library.userActivityResults.value }) { it != null }
        // Read comes before Walk the dog, the reverse of the order in which they were created.
        assertEquals(listOf("Read", "Walk the dog"), shown(recent))
        // The upper-case query must still match "Walk the dog", so the search ignores case.
        library.searchQuery.value = "WALK"
        // The wait compares by identity (!==) because every change to the query emits a new
        // PagingData object.
        val searched = host.await({ library.userActivityResults.value }) { it !== recent }
        assertEquals(listOf("Walk the dog"), shown(searched))
        library.searchQuery.value = ""
        val all = host.await({ library.userActivityResults.value }) { it !== searched }
        // The item is taken from the differ's snapshot, so the deleted object is the one the
        // library emitted.
        library.deleteUserActivity(shownItems(all).first { it.title == "Read" })
        assertEquals(listOf("Walk the dog"), shown(host.await({ library.userActivityResults.value }) { it !== all }))

        // The premade list is served by the server; the test only needs it to be non-empty and
        // then to lose its first entry.
        val premade = host.await({ library.tiimoActivityResults.value }) { it != null }
        val hidden = shownItems(premade).first()
        library.deleteTiimoActivity(hidden)
        val left = shown(host.await({ library.tiimoActivityResults.value }) { it !== premade })
        // Requiring other entries to remain stops an empty list from passing the check.
        assertTrue(left.isNotEmpty() && hidden.title !in left)
    }
}
