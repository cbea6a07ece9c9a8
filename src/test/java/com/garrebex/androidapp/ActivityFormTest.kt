package com.garrebex.androidapp

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityFormBinding
import app.binding.FragmentMyDayBinding
import app.binding.TimeSelectDialogBinding
import app.iconpicker.IconPickerSheet
import app.repeat.RepeatDialog
import colorpicker.ColorPickerDialog
import colorpicker.ColorPickerFragment
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.myday.MyDayFragment
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormFragment
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel
import com.garrebex.androidapp.ui.myday.activityform.SaveChangesDialogFragment
import com.garrebex.core.storage.datastore.colors.TiimoColor
import com.google.gson.JsonObject
import com.revenuecat.purchases.TestPaidCustomers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.host.LauncherHost
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.activityform"], qualifiers = "w411dp-h891dp-xxhdpi")
class ActivityFormTest {
    @get:Rule
    val host = StandInServerRule()
    private lateinit var main: MainActivity

    @Test
    fun activitiesCreatedThroughTheFormAreOnTheServer() {
        main = MeTab.main(host)
        // Weekly days are a custom repetition, a paid feature: Ada has paid, and the app restores the purchase.
        TestPaidCustomers.ids += host.send("GET", "/connect/userinfo", token = MyDayTab.token(host)).asJsonObject["userId"].asString
        (main.application as TiimoApplication).purchaseManager.restorePurchase({}, { throw AssertionError(it.message) })
        LauncherHost.bottomNavigation(main)!!.selectedItemId = R.id.action_my_day
        val myDay = MyDayTab.shown(main)
        val myDayBinding = MyDayTab.binding(myDay)

        val form = openForm(myDayBinding)
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(form.root.rootView))
        form.notesEdit.setText("Water the plants")
        // The time: its dialog proposes 30 minutes; its pickers turn to 1 h 15 min, each as a scroll
        // sets it (the value, then the value-change listener).
        form.confirmButton.performClick()
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(dialogView().rootView))
        val turn = android.widget.NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
        DataBindingUtil.getBinding<TimeSelectDialogBinding>(dialogView())!!.run { turn.invoke(hourPicker, 1, true); turn.invoke(minutePicker, 15, true) }
        dialogView().findViewById<View>(R.id.saveButton).performClick()
        assertTrue(LauncherHost.idleUntil { form.confirmButton.text.endsWith("1 ${main.getString(R.string.h)} 15 ${main.getString(R.string.m)}") })
        form.colorContainer.performClick() // the colour: the first one the picker offers
        val picker = shown<ColorPickerFragment>()
        row(picker.binding.colorView, 0).performClick() // the custom colour sheet: wheel, slider, preview, Cancel and OK apart
        shown<ColorPickerDialog>().run {
            assertEquals(emptyList<String>(), LauncherHost.overlaps(dialog!!.window!!.decorView, *listOf(R.id.colorPickerWheel, R.id.brightnessSlide, R.id.preview).map { requireView().findViewById<View>(it) }.toTypedArray()))
            requireView().findViewById<View>(R.id.btnCancel).performClick()
        }
        val swatch = row(picker.binding.colorView, 1)
        @Suppress("UNCHECKED_CAST") val color = (MyDayTab.field(picker, "colors") as List<TiimoColor>)[1].color
        swatch.performClick()
        form.infoIcon.performClick() // the icon: the first one the picker finds for "sleep"
        val iconSheet = shown<IconPickerSheet>().requireView()
        // Before a search each category is a row of icons side by side.
        var categoryRow: RecyclerView? = null
        assertTrue(LauncherHost.idleUntil { categoryRow = LauncherHost.find(iconSheet) { it.id == R.id.icons && (it as RecyclerView).childCount > 1 }; categoryRow != null })
        val (first, second) = (0..1).map { Rect().also { r -> categoryRow!!.getChildAt(it).getGlobalVisibleRect(r) } }
        assertTrue(first.right <= second.left && first.top == second.top)
        iconSheet.findViewById<TextView>(R.id.searchText).text = "sleep"
        assertTrue(LauncherHost.idleUntil { iconSheet.findViewById<RecyclerView>(R.id.iconCategoriesList).adapter!!.itemCount == 1 })
        var icon: View? = null
        assertTrue(LauncherHost.idleUntil { icon = LauncherHost.find<RecyclerView>(shown<IconPickerSheet>().requireView()) { it.id == R.id.icons && (it as RecyclerView).childCount > 0 }?.getChildAt(0); icon != null })
        val sheetRoot = shown<IconPickerSheet>().dialog!!.window!!.decorView
        assertEquals(emptyList<String>(), LauncherHost.overlaps(sheetRoot, *listOf(R.id.cancelButton, R.id.icons).map { iconSheet.findViewById<View>(it) }.toTypedArray()))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(sheetRoot))
        icon!!.performClick()
        // Two checklist items; the first renamed, then dragged below the second.
        for (item in listOf("Fill the can", "Find the hose")) {
            form.dateText.performClick()
            MyDayTab.enter(main, "SingleLineEditTextDialog", item)
        }
        row(form.itemList, 0).findViewById<View>(R.id.itemText).performClick()
        MyDayTab.enter(main, "SingleLineEditTextDialog", "Fill the watering can")
        // The form's ItemTouchHelper callback, as a drag of the first row onto the second calls it.
        fun bound(name: String) = ActivityFormBinding::class.java.getDeclaredField(name).apply { isAccessible = true }.get(form)!!
        (MyDayTab.field(bound("itemTouchHelper"), "mCallback") as ItemTouchHelper.Callback)
            .onMove(form.itemList, form.itemList.findViewHolderForAdapterPosition(0)!!, form.itemList.findViewHolderForAdapterPosition(1)!!)
        // The repetition: custom, weekly on today and the day after tomorrow.
        val today = LocalDate.now()
        val days = listOf(today.dayOfWeek, today.plusDays(2).dayOfWeek)
        form.cancelButton.performClick()
        LauncherHost.click(dialogView(), main.getString(R.string.Custom))
        val weekly = shown<RepeatDialog>().requireView()
        val dayToggles = listOf(R.id.monSelect, R.id.tueSelect, R.id.wedSelect, R.id.thuSelect, R.id.friSelect, R.id.satSelect, R.id.sunSelect).map { weekly.findViewById<TextView>(it) }
        dayToggles[days[1].value - 1].performClick()
        // The sheet reads apart, each day with its word.
        assertEquals(emptyList<String>(), LauncherHost.overlaps(shown<RepeatDialog>().dialog!!.window!!.decorView))
        assertTrue(dayToggles.all { it.isShown && it.text.isNotBlank() })
        // Every 2 weeks (the frequency sheet's second row); then the sheet reopened and saved unchanged.
        weekly.findViewById<View>(R.id.weeklyNumSelect).performClick()
        LauncherHost.idleUntil(500) { false }
        LauncherHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "2")
        weekly.findViewById<View>(R.id.saveBtn).performClick()
        LauncherHost.idleUntil(500) { false }
        form.cancelButton.performClick()
        LauncherHost.click(dialogView(), main.getString(R.string.Custom))
        shown<RepeatDialog>().requireView().findViewById<View>(R.id.saveBtn).performClick()
        LauncherHost.idleUntil(500) { false }
        val chosenIcon = (bound("viewModel") as BaseActivityFormViewModel).icon.value!!.iconId
        form.deleteButton.performClick() // save, confirmed on the save sheet
        LauncherHost.click(dialogView(), main.getString(R.string.Save))

        val saved = LauncherHost.idleUntil { activities().any { it["title"].asString == "Water the plants" } }
        assertTrue(saved)
        val activity = activities().first()
        assertEquals(4500, activity["duration"].asInt)
        assertEquals(String.format("#%06X", 0xFFFFFF and color), activity["backgroundColor"].asString)
        assertEquals(chosenIcon, activity["iconId"].asString)
        assertEquals("custom", activity["recurrenceType"].asString)
        assertEquals(days.map { it.name }.toSet(), activity["repetition"].asJsonObject["weeklyDays"].asJsonArray.map { it.asString.uppercase() }.toSet())
        assertEquals(2, activity["repetition"].asJsonObject["weeklyFrequency"].asInt)
        assertEquals(listOf("Find the hose", "Fill the watering can"), activity["checklist"].asJsonObject["checklistItems"].asJsonArray.map { it.asJsonObject["title"].asString })
        // My Day shows it on both chosen days (the calendar's date choice loads each; a new day's
        // lists start empty).
        for (day in listOf(2L, 0L).map { org.threeten.bp.LocalDate.now().plusDays(it) }) {
            myDay.daysActivitiesViewModel.loadActivitiesForDate(day)
            assertTrue(LauncherHost.idleUntil { shownOn(myDay).any { it.title == "Water the plants" } })
        }

        // The next form opens empty; its never-typed title saves as "Activity".
        val next = openForm(myDayBinding)
        assertEquals("", next.notesEdit.text.toString())
        assertEquals(0, next.itemList.adapter!!.itemCount)
        next.deleteButton.performClick()
        LauncherHost.click(dialogView(), main.getString(R.string.Save))
        assertTrue(LauncherHost.idleUntil { activities().any { it["title"].asString == "Activity" } })

        // Edits: a one-day activity (save sheet), then the repeating one for the whole series and
        // for today alone (each asks "this day / all").
        edit(myDay, "Activity", "Read a book", R.string.Save)
        assertTrue(LauncherHost.idleUntil { activities().any { it["title"].asString == "Read a book" } })
        edit(myDay, "Water the plants", "Water the ferns", R.string.All_activities_in_the_series)
        assertTrue(LauncherHost.idleUntil { activities().last { it["recurrenceType"].asString == "custom" }["title"].asString == "Water the ferns" })
        edit(myDay, "Water the ferns", "Water the roses", R.string.Only_this_activity)
        assertTrue(LauncherHost.idleUntil { activities().any { it["title"].asString == "Water the roses" } })
        assertEquals("Water the ferns", activities().last { it["recurrenceType"].asString == "custom" }["title"].asString)

        // The phone is turned while the save sheet shows: the sheet, made anew without its form,
        // closes.
        openForm(myDayBinding).deleteButton.performClick()
        shown<SaveChangesDialogFragment>()
        main = LauncherHost.recreate(main) as MainActivity
        assertTrue(LauncherHost.idleUntil { LauncherHost.fragments(main).none { it is SaveChangesDialogFragment } })

        // The phone is turned while a form's custom colour sheet shows: the screen is made anew
        // with the sheet.
        openForm(MyDayTab.binding(MyDayTab.shown(main))).colorContainer.performClick()
        row(shown<ColorPickerFragment>().binding.colorView, 0).performClick()
        shown<ColorPickerDialog>()
        val turned = LauncherHost.recreate(main)
        assertTrue(LauncherHost.idleUntil { LauncherHost.fragments(turned).any { it is ColorPickerDialog && it.isResumed } })
    }

    @After
    fun unpaid() = TestPaidCustomers.ids.clear()

    /** Opens the activity shown on My Day under [title], gives it [newTitle] and saves it for [choice]. */
    private fun edit(myDay: MyDayFragment, title: String, newTitle: String, choice: Int) {
        // The row's edit action, as its swipe menu calls it.
        assertTrue(LauncherHost.idleUntil { shownOn(myDay).any { it.title == title } })
        myDay.daysActivitiesViewModel.editActivity(shownOn(myDay).first { it.title == title })
        shownForm().run {
            notesEdit.setText(newTitle)
            deleteButton.performClick()
        }
        LauncherHost.click(dialogView(), main.getString(choice))
    }

    private fun openForm(myDay: FragmentMyDayBinding): ActivityFormBinding {
        MyDayTab.add(myDay, main.getString(R.string.Create_activity))
        return shownForm()
    }

    /** The activities My Day lists for its selected day. */
    private fun shownOn(myDay: MyDayFragment) =
        myDay.daysActivitiesViewModel.run { playActivities.value.orEmpty() + scheduledActivities.value.orEmpty() }

    private fun shownForm(): ActivityFormBinding {
        var form: ActivityFormFragment? = null
        assertTrue(LauncherHost.idleUntil { form = LauncherHost.fragments(main).filterIsInstance<ActivityFormFragment>().firstOrNull { it.isResumed }; form != null })
        LauncherHost.idleUntil(500) { false }
        return DataBindingUtil.getBinding(form!!.requireView())!!
    }

    private inline fun <reified T : DialogFragment> shown(): T {
        LauncherHost.idleUntil { LauncherHost.fragments(main).any { it is T && it.isResumed } }
        return LauncherHost.fragments(main).filterIsInstance<T>().last { it.isResumed }
    }

    /** The row at [position] of the list, once it is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        assertTrue(LauncherHost.idleUntil { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The view of the dialog shown last. */
    private fun dialogView(): View {
        LauncherHost.idleUntil(500) { false }
        return LauncherHost.fragments(main).filterIsInstance<DialogFragment>().last { it.isResumed }.requireView()
    }

    /** Ada's activities on the stand-in server, today and the month after. */
    private fun activities(): List<JsonObject> {
        val token = MyDayTab.token(host)
        val profile = MyDayTab.profileId(host, token)
        val today = LocalDate.now()
        return host.send("GET", "/api/profiles/$profile/activities/flat?fromDate=$today&toDate=${today.plusMonths(1)}", token = token).asJsonArray.map { it.asJsonObject }
    }
}
