package com.garrebex.androidapp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ActivityFormBinding
import app.binding.FragmentMyDayBinding
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.myday.MyDayFragment
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.host.LauncherHost
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.activityform"])
class ActivityFormTest {
    @get:Rule
    val host = StandInServerRule()
    private lateinit var main: MainActivity

    @Test
    fun activitiesCreatedThroughTheFormAreOnTheServer() {
        main = MeTab.main(host)
        LauncherHost.bottomNavigation(main)!!.selectedItemId = R.id.action_my_day
        var myDay: MyDayFragment? = null
        assertTrue(LauncherHost.idleUntil { myDay = LauncherHost.fragments(main).filterIsInstance<MyDayFragment>().firstOrNull { it.isResumed }; myDay != null })
        val myDayBinding = DataBindingUtil.getBinding<FragmentMyDayBinding>(myDay!!.requireView())!!

        val form = openForm(myDayBinding)
        form.notesEdit.setText("Water the plants")
        form.confirmButton.performClick() // the time: its dialog proposes now, for 30 minutes
        dialogView().findViewById<View>(R.id.saveButton).performClick()
        form.dateText.performClick() // a checklist item
        LauncherHost.idleUntil(1000) { false }
        dialogView().run {
            find<EditText>(this) { it is EditText }!!.setText("Fill the can")
            find<View>(this) { it is android.widget.ImageButton }!!.performClick()
        }
        form.cancelButton.performClick() // the repetition
        click(dialogView(), main.getString(R.string.Daily))
        click(dialogView(), main.getString(R.string.Save))
        form.deleteButton.performClick() // save, confirmed on the save sheet
        click(dialogView(), main.getString(R.string.Save))

        val saved = LauncherHost.idleUntil { activities().any { it["title"].asString == "Water the plants" } }
        assertTrue(saved)
        val activity = activities().first()
        assertEquals(1800, activity["duration"].asInt)
        assertEquals("daily", activity["recurrenceType"].asString)
        assertEquals(listOf("Fill the can"), activity["checklist"].asJsonObject["checklistItems"].asJsonArray.map { it.asJsonObject["title"].asString })

        // The next form opens empty; its never-typed title saves as "Activity".
        val next = openForm(myDayBinding)
        assertEquals("", next.notesEdit.text.toString())
        assertEquals(0, next.itemList.adapter!!.itemCount)
        next.deleteButton.performClick()
        click(dialogView(), main.getString(R.string.Save))
        assertTrue(LauncherHost.idleUntil { activities().any { it["title"].asString == "Activity" } })

        // Edits: a one-day activity (save sheet), then the repeating one for the whole series and
        // for today alone (each asks "this day / all").
        edit(myDay!!, "Activity", "Read a book", R.string.Save)
        assertTrue(LauncherHost.idleUntil { activities().any { it["title"].asString == "Read a book" } })
        edit(myDay!!, "Water the plants", "Water the ferns", R.string.All_activities_in_the_series)
        assertTrue(LauncherHost.idleUntil { activities().last { it["recurrenceType"].asString == "daily" }["title"].asString == "Water the ferns" })
        edit(myDay!!, "Water the ferns", "Water the roses", R.string.Only_this_activity)
        assertTrue(LauncherHost.idleUntil { activities().any { it["title"].asString == "Water the roses" } })
        assertEquals("Water the ferns", activities().last { it["recurrenceType"].asString == "daily" }["title"].asString)
    }

    /** Opens the activity shown on My Day under [title], gives it [newTitle] and saves it for [choice]. */
    private fun edit(myDay: MyDayFragment, title: String, newTitle: String, choice: Int) {
        // The row's edit action, as its swipe menu calls it.
        val days = myDay.daysActivitiesViewModel
        fun shown() = days.playActivities.value.orEmpty() + days.scheduledActivities.value.orEmpty()
        assertTrue(LauncherHost.idleUntil { shown().any { it.title == title } })
        days.editActivity(shown().first { it.title == title })
        shownForm().run {
            notesEdit.setText(newTitle)
            deleteButton.performClick()
        }
        click(dialogView(), main.getString(choice))
    }

    private fun openForm(myDay: FragmentMyDayBinding): ActivityFormBinding {
        myDay.addButton.performClick()
        LauncherHost.idleUntil(1000) { false }
        click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.Create_activity))
        return shownForm()
    }

    private fun shownForm(): ActivityFormBinding {
        var form: ActivityFormFragment? = null
        assertTrue(LauncherHost.idleUntil { form = LauncherHost.fragments(main).filterIsInstance<ActivityFormFragment>().firstOrNull { it.isResumed }; form != null })
        LauncherHost.idleUntil(500) { false }
        return DataBindingUtil.getBinding(form!!.requireView())!!
    }

    /** The view of the dialog shown last. */
    private fun dialogView(): View {
        LauncherHost.idleUntil(500) { false }
        return LauncherHost.fragments(main).filterIsInstance<DialogFragment>().last { it.isResumed }.requireView()
    }

    private fun <T : View> find(view: View, match: (View) -> Boolean): T? =
        @Suppress("UNCHECKED_CAST")
        if (match(view)) view as T
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find<T>(group.getChildAt(it), match) } }

    /** Clicks the nearest clickable view around the given text. */
    private fun click(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Ada's activities on the stand-in server, today and the month after. */
    private fun activities(): List<JsonObject> {
        val token = MyDayTab.token(host)
        val profile = MyDayTab.profileId(host, token)
        val today = LocalDate.now()
        return host.send("GET", "/api/profiles/$profile/activities/flat?fromDate=$today&toDate=${today.plusMonths(1)}", token = token).asJsonArray.map { it.asJsonObject }
    }
}
