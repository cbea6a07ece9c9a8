package com.garrebex.androidapp

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.binding.RecentActivitySwipeableBinding
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.myday.ActivityPickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.mydayactivitylibrary"], qualifiers = "w411dp-h891dp-xxhdpi")
class MyDayActivityLibraryTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun deletingARecentActivityOrHidingAPremadeOneRemovesThatRowAlone() {
        val (main, myDay) = MyDayTab.open(host) {
            val token = MyDayTab.token(host)
            for ((title, hour) in listOf("Breakfast" to 10, "Water the plants" to 11, "Call grandma" to 12)) host.send(
                "POST", "/api/profiles/${MyDayTab.profileId(host, token)}/activities",
                """{"title":"$title","description":"","startTime":"${LocalDate.now()}T$hour:00:00","duration":1800,"type":"Scheduled","backgroundColor":"#8ECAE6","recurrenceType":"noRepeat","allowEarlyStart":true,"allowEarlyEnd":true}""",
                token = token,
            )
        }
        // "+" → My activities.
        MyDayTab.add(MyDayTab.binding(myDay), main.getString(R.string.My_activities))
        var picker: ActivityPickerFragment? = null
        assertTrue(LauncherHost.idleUntil { picker = LauncherHost.fragments(main).filterIsInstance<ActivityPickerFragment>().firstOrNull { it.isResumed }; picker != null })
        val list = picker!!.binding.activityList
        // The titles of the rows the list shows, and the swipe menu's delete on the row titled [title].
        fun shown() = (0 until list.childCount).mapNotNull { LauncherHost.texts(list.getChildAt(it)).getOrNull(1) }
        fun delete(title: String) {
            // A row the list has a position for, as a tap finds it (none while an update waits for the next layout).
            var row: View? = null
            assertTrue(LauncherHost.idleUntil {
                row = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { title in LauncherHost.texts(it) && list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
                row != null
            })
            DataBindingUtil.getBinding<RecentActivitySwipeableBinding>(row!!)!!.swipeActionActivity.actionButton.performClick()
            // Until the reloaded page reaches the list.
            assertTrue(LauncherHost.idleUntil { ((list.adapter as ConcatAdapter).adapters[0] as ActivityListAdapter).snapshot().none { it?.title == title } })
        }

        assertTrue(LauncherHost.idleUntil { shown() == listOf("Call grandma", "Water the plants", "Breakfast") })
        // The rows read apart, and these activities, with no checklist, show no checklist line.
        assertEquals(emptyList<String>(), LauncherHost.overlaps(list))
        assertTrue((0 until list.childCount).flatMap { LauncherHost.texts(list.getChildAt(it)) }.none { "Checklist" in it })
        // Every shown button of the sheet and its rows reads.
        val sheet = picker!!.dialog!!.window!!.decorView
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(sheet))
        // A search that finds nothing says so; cleared, the rows come back.
        picker!!.binding.searchInput.setText("Nothing like this")
        assertTrue(LauncherHost.idleUntil { picker!!.binding.emptyStateText.isShown })
        assertEquals(main.getString(R.string.No_activities_found), picker!!.binding.emptyStateText.text.toString())
        picker!!.binding.searchInput.setText("")
        assertTrue(LauncherHost.idleUntil { shown() == listOf("Call grandma", "Water the plants", "Breakfast") })
        delete("Call grandma")
        assertTrue(LauncherHost.idleUntil { shown() == listOf("Water the plants", "Breakfast") })

        // The premade tab: 11 activities, "Wake up" first.
        picker!!.binding.cancelButton.performClick()
        assertTrue(LauncherHost.idleUntil { list.adapter!!.itemCount == 11 && shown().firstOrNull() == "Wake up" })
        assertEquals(emptyList<String>(), LauncherHost.overlaps(list))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(sheet))
        delete("Wake up")
        assertTrue(LauncherHost.idleUntil { list.adapter!!.itemCount == 10 && shown().firstOrNull() == "Get dressed" })
    }
}
