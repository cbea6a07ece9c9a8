/*
 * Checks that events from the device calendar reach the day's activities through CalendarService.
 * DeviceCalendarProvider is registered under the calendar authority and serves calendars and
 * instances from an in-memory SQLite database that the test fills directly. Setup grants calendar
 * reading and makes the logged-in user paid. Each test then picks a calendar as the select dialog
 * would and keeps only the day's activities marked as from an external source.
 */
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
import org.threeten.bp.ZoneOffset

/**
 * The device's calendar provider, as far as CalendarService reads it: the calendars, and the
 * instances overlapping the window the instances URI names (epoch milliseconds), filtered by the
 * caller's selection.
 */
class DeviceCalendarProvider : ContentProvider() {
    /**
     * create(null) opens an in-memory database, so each provider starts empty.
     */
    val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, calendar_color INTEGER, account_name TEXT, account_type TEXT)")
        // begin and end are quoted because both are SQLite keywords.
        execSQL("CREATE TABLE instances (event_id INTEGER, calendar_id INTEGER, title TEXT, description TEXT, `begin` INTEGER, `end` INTEGER, displayColor INTEGER, rrule TEXT, allDay INTEGER, selfAttendeeStatus INTEGER)")
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        when (uri.pathSegments[0]) {
            "calendars" -> db.query("calendars", projection, selection, args, null, null, sort)
            "instances" -> { // instances/when/<begin>/<end>
                // The two segments after instances/when are parsed as longs; a non-numeric segment
                // throws NumberFormatException, and fewer than two segments throw an index error.
                val (begin, end) = uri.pathSegments.drop(2).map { it.toLong() }
                // The comparisons are strict, so an instance that ends exactly where the window
                // begins, or starts where it ends, is left out. The values come from toLong, so
                // only digits and a sign reach the SQL.
                val window = "`begin` < $end AND `end` > $begin"
                // The caller's selection is joined with AND, and its args stay bound to its own
                // placeholders.
                db.query("instances", projection, if (selection.isNullOrEmpty()) window else "$window AND $selection", args, null, null, sort)
            }
            else -> throw IllegalArgumentException("not a calendar URI: $uri")
        }

    /**
     * Writes are ignored; the tests insert straight into db.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class CalendarServiceTest {
    private lateinit var host: LoggedInHost
    private lateinit var device: DeviceCalendarProvider

    @Before
    fun start() {
        host = LoggedInHost()
        // Registered under CalendarContract.AUTHORITY, so calendar content URIs resolve to this
        // provider.
        device = Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, CalendarContract.AUTHORITY)
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Importing calendars is a paid feature: the user has paid, and the app restores the purchase.
        TestPaidCustomers.ids += host.await({ host.app.userData.user.value.id }) { it.isNotEmpty() }
        // Restoring after the id is added makes the purchase manager see the user as paid; onError
        // fails the test.
        host.app.purchaseManager.restorePurchase(onSuccess = {}, onError = { throw AssertionError(it.message) })
    }

    @After
    fun stop() {
        // Cleared so the paid user does not carry into later tests.
        TestPaidCustomers.ids.clear()
        host.stop()
    }

    private fun calendar(id: Long, name: String) = device.db.insert("calendars", null, ContentValues().apply {
        put("_id", id); put("calendar_displayName", name); put("calendar_color", 0x2A9D8F)
        put("account_name", "ada@example.org"); put("account_type", "com.google")
    })

    /** An instance as the provider stores it: all-day ones from UTC midnight to UTC midnight. */
    private fun event(id: Long, calendarId: Long, title: String, start: LocalDateTime, end: LocalDateTime, allDay: Boolean = false) =
        device.db.insert("instances", null, ContentValues().apply {
            // With allDay, the time is taken in UTC; otherwise it is taken in the system zone. For
            // example, today 00:00 all-day in UTC+9 becomes 09:00 local. Epoch seconds times 1000
            // gives milliseconds without any fraction.
            val zone = if (allDay) ZoneOffset.UTC else ZoneId.systemDefault()
            put("event_id", id); put("calendar_id", calendarId); put("title", title)
            put("begin", start.atZone(zone).toEpochSecond() * 1000)
            put("end", end.atZone(zone).toEpochSecond() * 1000)
            put("displayColor", 0x2A9D8F); put("allDay", if (allDay) 1 else 0)
            put("selfAttendeeStatus", CalendarContract.Attendees.ATTENDEE_STATUS_NONE)
        })

    /** What the calendar select dialog does: list the device's calendars, tick the named one, save. */
    private suspend fun choose(name: String) {
        // The cast throws if the activity repository is another implementation; calendarService is
        // read from it.
        val calendarService = (host.app.activities as ActivityRepositoryImpl).calendarService
        val calendars = calendarService.getAvailableCalendars(host.app)
        // first throws NoSuchElementException if no calendar has that name; only the ticked
        // entries are saved.
        calendars.first { it.displayName == name }.isSelected = true
        calendarService.setSelectedCalendars(calendars.filter { it.isSelected })
    }

    @Test
    fun anEventTodayInAChosenCalendarIsAmongTodaysActivities() = runBlocking {
        val today = LocalDate.now()
        calendar(1, "Work")
        calendar(2, "Birthdays")
        event(10, 1, "Dentist", today.atTime(12, 0), today.atTime(13, 0))
        event(11, 1, "Team lunch", today.plusDays(1).atTime(12, 0), today.plusDays(1).atTime(13, 0))
        event(20, 2, "Bo's birthday", today.atTime(15, 0), today.atTime(16, 0))

        choose("Work")

        // Only the chosen calendar's event of that day; the other calendar's and the next day's stay out.
        val imported = host.app.activities.getActivitiesForDay(today, true).data!!.filter { it.isFromExternalSource }
        assertEquals(
            listOf(Triple("Dentist", today.atTime(12, 0), today.atTime(13, 0))),
            imported.map { Triple(it.title, it.startTime, it.endTime) },
        )
    }

    @Test
    fun anAllDayEventFillsItsOwnLocalDayAwayFromUtc() = runBlocking {
        val given = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo")) // UTC+9, no daylight saving
        android.icu.util.TimeZone.setICUDefault(null) // ICU reads the default again, as on Android
        try {
            // Read after the zone change, so this is today's date in Tokyo.
            val today = LocalDate.now()
            calendar(1, "Work")
            // Holiday ends at today 00:00 UTC, which is 09:00 today in Tokyo, so in local time it
            // runs nine hours into today. The test still expects it to be left out, judged by its
            // UTC dates.
            event(10, 1, "Holiday", today.minusDays(1).atStartOfDay(), today.atStartOfDay(), allDay = true)
            event(11, 1, "Conference", today.atStartOfDay(), today.plusDays(1).atStartOfDay(), allDay = true)
            choose("Work")

            val imported = host.app.activities.getActivitiesForDay(today, true).data!!.filter { it.isFromExternalSource }
            // The all-day Conference is expected to run from local 00:00 to 23:59:59, not to the
            // next midnight.
            assertEquals(
                listOf(Triple("Conference", today.atStartOfDay(), today.atTime(23, 59, 59))),
                imported.map { Triple(it.title, it.startTime, it.endTime) },
            )
        } finally {
            // Restored in finally, so a failed assertion does not leave Tokyo as the default for
            // later tests.
            java.util.TimeZone.setDefault(given)
            android.icu.util.TimeZone.setICUDefault(null)
        }
    }
}
