package com.garrebex.androidapp

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.InsertRoutineDialogBinding
import app.binding.MyDaySwipeableItemBinding
import app.binding.RoutineItemSwipeableBinding
import app.binding.SetRoutineDialogBinding
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.myday.routines.InsertRoutineDialog
import com.prolificinteractive.materialcalendarview.CalendarDay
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
@Config(instrumentedPackages = ["sandbox.mydayroutine"], qualifiers = "w411dp-h891dp-xxhdpi")
class MyDayRoutineTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun aRoutineMadeFromTwoSelectedActivitiesIsInsertedIntoTomorrow() {
        lateinit var token: String
        lateinit var profile: String
        val (main, myDay) = MyDayTab.open(host) {
            token = MyDayTab.token(host)
            profile = MyDayTab.profileId(host, token)
            for ((title, hour) in listOf("Walk the dog" to 10, "Water the plants" to 11)) host.send(
                "POST", "/api/profiles/$profile/activities",
                """{"title":"$title","description":"","startTime":"${LocalDate.now()}T$hour:00:00","duration":1800,"type":"Scheduled","backgroundColor":"#8ECAE6","recurrenceType":"noRepeat","allowEarlyStart":true,"allowEarlyEnd":true}""",
                token = token,
            )
        }
        val list = MyDayTab.binding(myDay).scheduledList
        assertTrue(LauncherHost.idleUntil { list.childCount == 2 })

        // The routine sheet's New routine button puts the day's activities into selection.
        press(routineSheet(main), R.string.New_routine)
        val rows = (0 until 2).map { DataBindingUtil.getBinding<MyDaySwipeableItemBinding>(list.getChildAt(it))!!.contentBinding.reminderCheckBox }
        assertTrue(LauncherHost.idleUntil { rows.all { it.visibility == View.VISIBLE } })
        rows.forEach { it.performClick() }
        MyDayTab.binding(myDay).weeklyPlanButton.performClick()
        MyDayTab.enter(main, "SingleLineEditTextDialog", "Garden time")
        val routines = { host.send("GET", "/api/profiles/$profile/activitycollections", token = token).asJsonArray }
        assertTrue(LauncherHost.idleUntil { routines().size() == 1 })

        // The sheet's Premade routines and My routines buttons show their lists; the routine, chosen from its own, is set on tomorrow.
        val tomorrow = LocalDate.now().plusDays(1)
        val sheet = routineSheet(main)
        press(sheet, R.string.Premade_routines)
        assertTrue(LauncherHost.idleUntil { sheet.routinesRecycler.visibility == View.VISIBLE && sheet.suggestionsRecycler.visibility != View.VISIBLE })
        assertTrue(LauncherHost.idleUntil { sheet.routinesRecycler.childCount == 3 && LauncherHost.overlaps(sheet.routinesRecycler).isEmpty() })
        press(sheet, R.string.My_routines)
        assertTrue(LauncherHost.idleUntil { sheet.suggestionsRecycler.childCount == 1 && sheet.routinesRecycler.visibility != View.VISIBLE })
        assertEquals(emptyList<String>(), LauncherHost.overlaps(sheet.suggestionsRecycler))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(sheet.root.rootView)) // each row's swipe-out delete button too
        val insert = setRoutine(main, sheet)
        if (dayView(insert.calendar, tomorrow) == null) insert.calendar.goToNext()
        assertTrue(LauncherHost.idleUntil { dayView(insert.calendar, tomorrow) != null })
        dayView(insert.calendar, tomorrow)!!.performClick()
        // Both steps of the dialog, the date and then the times, read apart, and the routine's two activities show in its row.
        val window = (main.supportFragmentManager.findFragmentByTag("TAG") as InsertRoutineDialog).dialog!!.window!!.decorView
        assertTrue(LauncherHost.idleUntil { insert.iconsList.childCount == 2 && (0 until 2).all { insert.iconsList.getChildAt(it).run { width > 0 && height > 0 } } })
        assertEquals(emptyList<String>(), LauncherHost.overlaps(window))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(window))
        insert.nextButton.performClick()
        LauncherHost.idleUntil(500) { false }
        assertEquals(emptyList<String>(), LauncherHost.overlaps(window))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(window))
        insert.finishButton.performClick()
        val inserted = { host.send("GET", "/api/profiles/$profile/activities/flat?fromDate=$tomorrow&toDate=$tomorrow", token = token).asJsonArray }
        assertTrue(LauncherHost.idleUntil { inserted().size() == 2 })
        assertEquals(setOf("Walk the dog", "Water the plants"), inserted().map { it.asJsonObject["title"].asString }.toSet())

        // The phone is turned while a routine's dialog and its start-time picker show: the screen
        // is made anew, and both, restored without the routine, close.
        val again = routineSheet(main)
        press(again, R.string.My_routines)
        assertTrue(LauncherHost.idleUntil { again.suggestionsRecycler.childCount == 1 })
        setRoutine(main, again).startTimeText.performClick()
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag("TimePicker")?.isResumed == true })
        val turned = LauncherHost.recreate(main) as MainActivity
        assertTrue(LauncherHost.idleUntil { turned.supportFragmentManager.run { findFragmentByTag("TAG") == null && findFragmentByTag("TimePicker") == null } })
    }

    /** The routine sheet, opened from the Get Started card that offers plans. */
    private fun routineSheet(main: MainActivity): InsertRoutineDialogBinding {
        assertTrue(LauncherHost.idleUntil { MyDayTab.clickCard(main, com.garrebex.core.R.string.add_weekly_plans_title) })
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag("RoutineLibrarySheet")?.isResumed == true })
        return DataBindingUtil.getBinding(main.supportFragmentManager.findFragmentByTag("RoutineLibrarySheet")!!.requireView())!!
    }

    /** Opens the dialog that sets the first of My routines on a day, and returns its views. */
    private fun setRoutine(main: MainActivity, sheet: InsertRoutineDialogBinding): SetRoutineDialogBinding {
        DataBindingUtil.getBinding<RoutineItemSwipeableBinding>(sheet.suggestionsRecycler.getChildAt(0))!!.deleteButton.cardView.performClick()
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag("TAG")?.isResumed == true })
        return MyDayTab.field(main.supportFragmentManager.findFragmentByTag("TAG") as InsertRoutineDialog, "binding") as SetRoutineDialogBinding
    }

    /** Presses the sheet's button that reads the word. */
    private fun press(sheet: InsertRoutineDialogBinding, word: Int) =
        listOf(sheet.confirmButton, sheet.createButton, sheet.cancelButton).single { it.text.toString() == sheet.root.context.getString(word) }.performClick()

    /** The calendar's enabled day cell for the date (its class is hidden in its library). */
    private fun dayView(view: View, date: LocalDate): View? = when {
        view.javaClass.simpleName == "DayView" ->
            view.takeIf { MyDayTab.field(it, "date") == CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth) && it.isEnabled }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dayView(view.getChildAt(it), date) }
        else -> null
    }
}
