package com.garrebex.androidapp

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarSelectDialogFragment
import com.garrebex.StandInServerRule
import com.garrebex.core.domain.services.DeviceCalendarProvider
import com.revenuecat.purchases.TestPaidCustomers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.mecalendarimport"], qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure only under native graphics
class MeCalendarImportTest {
    @get:Rule
    val host = StandInServerRule()

    @After
    fun unpaid() = TestPaidCustomers.ids.clear()

    @Test
    fun thePaidCustomerChoosesACalendarToImportFromTheTwoOnTheDevice() {
        val (main, _) = MeTab.open(host)
        // Importing calendars is a paid feature: Ada has paid, and the app restores the purchase.
        TestPaidCustomers.ids += host.send("GET", "/connect/userinfo", token = MyDayTab.token(host)).asJsonObject["userId"].asString
        (main.application as TiimoApplication).purchaseManager.restorePurchase({}, { throw AssertionError(it.message) })
        // The device holds two calendars of Ada's account, each in its own colour, readable by the app.
        val device = Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, CalendarContract.AUTHORITY)
        for ((id, name) in listOf(1L to "Work", 2L to "Birthdays")) device.db.insert("calendars", null, ContentValues().apply {
            put("_id", id); put("calendar_displayName", name); put("calendar_color", if (id == 1L) 0xFF2A9D8F.toInt() else 0xFFE76F51.toInt())
            put("account_name", "ada@example.org"); put("account_type", "com.google")
        })
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CALENDAR)

        assertEquals(emptyList<String>(), LauncherHost.blankButtons(main.window.decorView))
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(main, main.getString(R.string.paywall_feature_calendar_import)) })
        var dialog: CalendarSelectDialogFragment? = null
        assertTrue(LauncherHost.idleUntil {
            dialog = main.supportFragmentManager.findFragmentByTag("CAL_SELECT") as? CalendarSelectDialogFragment
            dialog?.view?.let { "Birthdays" in LauncherHost.texts(it) } == true
        })
        val root = dialog!!.requireView()
        LauncherHost.screenshot(dialog!!.dialog!!.window!!.decorView, File("target/calendar-select.png"))
        // The calendars' names apart, neither the Save button nor the title on the list.
        val save = root.findViewById<View>(R.id.saveBtn)
        assertEquals(emptyList<String>(), LauncherHost.overlaps(root.findViewById(R.id.calendarListContainer), save, root.findViewById(R.id.textView41)))

        // Work ticked and saved: it is the calendar whose events the day plan imports.
        LauncherHost.click(root, "Work") // the calendar's row
        // Its tick shows and its colour strip has a height; Birthdays' tick stays hidden.
        fun row(name: String) = LauncherHost.find<View>(root) { it is TextView && it.text.toString() == name }!!.parent as View
        fun tick(name: String) = row(name).findViewById<ImageView>(R.id.selectedIndicator)
        assertTrue(LauncherHost.idleUntil { !(row("Work").parent as RecyclerView).isAnimating })
        assertTrue(tick("Work").isShown && tick("Work").drawable != null && tick("Work").height > 0)
        assertTrue(!tick("Birthdays").isShown && listOf("Work", "Birthdays").all { row(it).findViewById<View>(R.id.colorStrip).height > 0 })
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(dialog!!.dialog!!.window!!.decorView))
        save.performClick()
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag("CAL_SELECT") == null })
        val chosen = runBlocking { dialog!!.calendarService.getAvailableCalendars(main).filter { it.isSelected }.map { it.displayName } }
        assertEquals(listOf("Work"), chosen)
    }
}
