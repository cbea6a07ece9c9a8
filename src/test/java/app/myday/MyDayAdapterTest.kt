/*
 * Robolectric tests for MyDayAdapter's anytime rows. They check the order the adapter puts the
 * rows in, how hideExternalActivities removes calendar-sourced activities, and how a routine
 * selection reacts to a reload. Each test builds activities with the anytime helper and assigns
 * them to adapter.data. It then lays the list out so view holders exist, and checks the titles in
 * adapter.data or in the bound rows.
 */
package app.myday

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.repository.RecordingTracking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class MyDayAdapterTest {
    /**
     * Every activity built here has the same start, length and state. Only the title (which also
     * serves as serverId), the sort priority and the external-source flag differ, so the tests
     * vary just those.
     */
    private fun anytime(title: String, priority: Int, fromCalendar: Boolean = false): TiimoActivity {
        val start = LocalDate.of(2026, 3, 4).atTime(9, 0)
        return TiimoActivity(
            serverId = title, profileId = "p1", title = title, description = "", startTime = start,
            endTime = start.plusMinutes(30), pauseTime = null, durationInSeconds = 1800, isRepeating = false,
            recurrenceType = RecurrenceType.NO_REPEAT, customRecurrence = null, playState = TiimoEventState.Pending,
            tiimoEventSchedulingType = ActivityType.Play, sortPriority = priority, iconUrl = null, iconId = null,
            iconType = IconType.None, backgroundColor = "#558BF7", isFromExternalSource = fromCalendar,
            completedAt = null, startTimeActual = start, endTimeActual = start.plusMinutes(30), durationActualInSeconds = 0L,
        )
    }

    /** A phone-sized list showing [adapter], measured and laid out. */
    private fun laidOut(adapter: MyDayAdapter): RecyclerView {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Exact 1080 by 1920 specs give the list a phone-sized area. Without measure and layout no
        // rows are bound, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun anytimeRowsFollowTheirOrderAndRoutineSelectionLeavesOutCalendarEvents() {
        val adapter = MyDayAdapter(RecordingTracking())
        // Priorities 20, 10 and 15 are given out of order, so the test shows that the adapter
        // sorts the rows.
        adapter.data = listOf(anytime("Read", 20), anytime("Walk", 10), anytime("Dentist", 15, fromCalendar = true))
        val list = laidOut(adapter)

        // Ascending priority gives Walk 10, Dentist 15, Read 20.
        assertEquals(listOf("Walk", "Dentist", "Read"), adapter.data.map { it.title })
        val first = list.findViewHolderForAdapterPosition(0) as MyDayAdapter.ActivityViewHolder
        assertEquals("Walk", first.binding.playItemBinding.title.text.toString())

        adapter.hideExternalActivities(false) // out of selection mode the calendar event stays
        assertEquals(listOf("Walk", "Dentist", "Read"), adapter.data.map { it.title })
        // With true, the calendar event Dentist is removed and the other two rows keep their
        // order.
        adapter.hideExternalActivities(true)
        assertEquals(listOf("Walk", "Read"), adapter.data.map { it.title })
    }

    @Test
    fun aReloadDuringRoutineSelectionDropsTheOldPicksInsteadOfPickingAnotherActivity() {
        val adapter = MyDayAdapter(RecordingTracking())
        val day = listOf(anytime("Read", 20), anytime("Walk", 10), anytime("Dentist", 15, fromCalendar = true))
        adapter.data = day
        // Hiding before layout makes the list Walk, Read, so position 1 is Read.
        adapter.hideExternalActivities(true)
        val list = laidOut(adapter)

        val read = list.findViewHolderForAdapterPosition(1) as MyDayAdapter.ActivityViewHolder
        // A routine pick is made by clicking the row's checkbox.
        read.binding.playItemBinding.legacyCheckBox.performClick()
        assertEquals(listOf("Read"), adapter.selectedActivities.map { it.title })

        // the screen reloads the day (onResume), which brings the calendar event back at position 1
        adapter.data = day
        // The reload puts Dentist at position 1, where Read was. The selection must come back
        // empty rather than turn into Dentist.
        assertEquals(emptyList<String>(), adapter.selectedActivities.map { it.title })
    }
}
