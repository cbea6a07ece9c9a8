package com.garrebex.core.domain.services

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.repositories.ActivityRepositoryImpl
import com.garrebex.core.domain.DomainTestApplication
import com.revenuecat.purchases.TestPaidCustomers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import stubs.host.CrashlyticsStandIn

/**
 * The device's calendar provider, as far as CalendarService reads it: the calendars, and the
 * instances overlapping the window the instances URI names (epoch milliseconds), filtered by the
 * caller's selection.
 */
class DeviceCalendarProvider : ContentProvider() {
    val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, calendar_color INTEGER, account_name TEXT, account_type TEXT)")
        execSQL("CREATE TABLE instances (event_id INTEGER, calendar_id INTEGER, title TEXT, description TEXT, `begin` INTEGER, `end` INTEGER, displayColor INTEGER, rrule TEXT, allDay INTEGER, selfAttendeeStatus INTEGER)")
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        when (uri.pathSegments[0]) {
            "calendars" -> db.query("calendars", projection, selection, args, null, null, sort)
            "instances" -> { // instances/when/<begin>/<end>
                val (begin, end) = uri.pathSegments.drop(2).map { it.toLong() }
                val window = "`begin` < $end AND `end` > $begin"
                db.query("instances", projection, if (selection.isNullOrEmpty()) window else "$window AND $selection", args, null, null, sort)
            }
            else -> throw IllegalArgumentException("not a calendar URI: $uri")
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(
    application = DomainTestApplication::class,
    shadows = [CrashlyticsStandIn::class],
    instrumentedPackages = ["com.google.firebase.crashlytics"],
)
class CalendarServiceTest {
    private lateinit var host: LoggedInHost
    private lateinit var device: DeviceCalendarProvider

    @Before
    fun start() {
        host = LoggedInHost()
        device = Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, CalendarContract.AUTHORITY)
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Importing calendars is a paid feature: the user has paid, and the app restores the purchase.
        TestPaidCustomers.ids += host.await({ host.app.userData.user.value.id }) { it.isNotEmpty() }
        host.app.purchaseManager.restorePurchase(onSuccess = {}, onError = { throw AssertionError(it.message) })
    }

    @After
    fun stop() {
        TestPaidCustomers.ids.clear()
        host.stop()
    }

    private fun calendar(id: Long, name: String) = device.db.insert("calendars", null, ContentValues().apply {
        put("_id", id); put("calendar_displayName", name); put("calendar_color", 0x2A9D8F)
        put("account_name", "ada@example.org"); put("account_type", "com.google")
    })

    private fun event(id: Long, calendarId: Long, title: String, start: LocalDateTime, end: LocalDateTime) =
        device.db.insert("instances", null, ContentValues().apply {
            put("event_id", id); put("calendar_id", calendarId); put("title", title)
            put("begin", start.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000)
            put("end", end.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000)
            put("displayColor", 0x2A9D8F); put("allDay", 0); put("selfAttendeeStatus", CalendarContract.Attendees.ATTENDEE_STATUS_NONE)
        })

    @Test
    fun anEventTodayInAChosenCalendarIsAmongTodaysActivities() = runBlocking {
        val today = LocalDate.now()
        calendar(1, "Work")
        calendar(2, "Birthdays")
        event(10, 1, "Dentist", today.atTime(12, 0), today.atTime(13, 0))
        event(11, 1, "Team lunch", today.plusDays(1).atTime(12, 0), today.plusDays(1).atTime(13, 0))
        event(20, 2, "Bo's birthday", today.atTime(15, 0), today.atTime(16, 0))

        // What the calendar select dialog does: list the device's calendars, tick one, save.
        val calendarService = (host.app.activities as ActivityRepositoryImpl).calendarService
        val calendars = calendarService.getAvailableCalendars(host.app)
        assertEquals(listOf("Work", "Birthdays"), calendars.map { it.displayName })
        calendars.first { it.displayName == "Work" }.isSelected = true
        calendarService.setSelectedCalendars(calendars.filter { it.isSelected })

        val day = host.app.activities.getActivitiesForDay(today, true).data!!
        val imported = day.single { it.isFromExternalSource }
        assertEquals("Dentist", imported.title)
        assertEquals(today.atTime(12, 0), imported.startTime)
        assertEquals(today.atTime(13, 0), imported.endTime)
        assertTrue(day.none { it.title == "Bo's birthday" || it.title == "Team lunch" })
    }
}
