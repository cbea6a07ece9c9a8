package com.garrebex.androidapp

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentNowBinding
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.myday.activityform.CreateActivityViewModel
import com.garrebex.androidapp.ui.now.NowFragment
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.util.livedata.CurrentActivityEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import stubs.host.LauncherHost

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.nowtab"], qualifiers = "w411dp-h891dp-xxhdpi")
class NowTabTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun oneTapOnPlayStartsTheNextActivityOnceOneIsEnded() {
        val (main, _) = MeTab.open(host)
        // Two activities saved from the activity form: one running now, one later today.
        val form = ViewModelProvider(main)[CreateActivityViewModel::class.java]
        val minute = LocalTime.now().withSecond(0).withNano(0)
        for ((title, start) in listOf("Breakfast" to minute.minusMinutes(5), "Lunch" to minute.plusMinutes(40))) {
            form.resetForDate(LocalDate.now())
            form.order.value = title
            form.setStartTime(start, 30 * 60L)
            ShadowLooper.idleMainLooper()
            runBlocking { form.runSuspend { _, _ -> } }
        }
        LauncherHost.bottomNavigation(main)!!.selectedItemId = R.id.action_now
        var now: NowFragment? = null
        assertTrue(LauncherHost.idleUntil { now = LauncherHost.fragments(main).filterIsInstance<NowFragment>().firstOrNull { it.isResumed }; now != null })
        val current = now!!.activityViewModel
        assertTrue(LauncherHost.idleUntil { current.selectedActivity.value?.title == "Breakfast" })
        // Play, answered Yes.
        runBlocking { current.startActivity(current.selectedActivity.value!!, LocalDateTime.now()) }
        assertTrue(LauncherHost.idleUntil { current.selectedActivity.value?.state == TiimoEventState.Started })
        // While it runs, Now shows neither the day-done message nor the no-activities hint.
        val shown = { LauncherHost.texts(now!!.requireView()) }
        val doneTexts = listOf(current.wellDoneMessage.value!!, now!!.getString(R.string.There_are_no_activities_in_your_calendar_Tap_the_i))
        assertTrue(shown().containsAll(listOf("Breakfast", "Pause")) && shown().none { it in doneTexts })
        // Its list holds both activities, each card's title apart from its time.
        val list = DataBindingUtil.getBinding<FragmentNowBinding>(now!!.requireView())!!.recyclerView
        assertTrue(LauncherHost.idleUntil { LauncherHost.texts(list).containsAll(listOf("Breakfast", "Lunch")) })
        assertEquals(emptyList<String>(), LauncherHost.overlaps(list))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(now!!.requireView()))
        val doneImage = now!!.requireView().findViewById<ImageView>(R.id.doneImage)
        assertTrue(doneImage.drawable != null && doneImage.alpha == 0f)

        // The slider dragged to its end: the screen plays its completion animation, showing the
        // done mark, and ends the activity.
        current.seekbarListener.onSeekBarChange(360f, true, true)
        assertTrue(LauncherHost.idleUntil { doneImage.alpha == 1f })
        assertTrue(LauncherHost.idleUntil { current.selectedActivity.value?.run { title == "Lunch" && state == TiimoEventState.Pending } == true })
        current.toggleActivity()
        assertTrue(LauncherHost.idleUntil { current.actionEvents.value?.peekContent() is CurrentActivityEvent.BeginStartActivity })

        // Lunch, the day's last, started and ended: the day-done message shows, the ring and the button no longer.
        runBlocking { current.startActivity(current.selectedActivity.value!!, LocalDateTime.now()) }
        assertTrue(LauncherHost.idleUntil { current.selectedActivity.value?.state == TiimoEventState.Started })
        current.seekbarListener.onSeekBarChange(360f, true, true)
        assertTrue(LauncherHost.idleUntil { doneTexts[0] in shown() })
        assertTrue(listOf(R.id.ActivityProgressAndIcon, R.id.buttonAndtext).none { now!!.requireView().findViewById<View>(it).isShown })
    }
}
