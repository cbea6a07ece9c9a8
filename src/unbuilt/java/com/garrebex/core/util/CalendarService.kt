/*
 * Reads the device calendar through CalendarContract and turns one day's event instances into
 * TiimoActivity objects, using CalendarEventDao for the user's own records. getEventsForDay checks
 * the READ_CALENDAR permission, builds an Instances query limited to the calendar ids the DAO
 * reports as selected, and passes the cursor to parseEventCursor. For each row, parseEventCursor
 * skips ignored ids, fixes the start and end times in getStartAndEndTimes, and parses the RRULE
 * text into a RecurrenceType and a Repetition. The START and END records written by startActivity
 * and endActivity, and the rows written by addIgnoredEvent, only take effect on later day queries.
 * One scribe and one parseContext are kept for the whole service and reused for every RRULE parse.
 */
package com.garrebex.core.util

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.icu.util.TimeZone
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.core.database.getIntOrNull
import com.garrebex.core.database.CalendarAction
import com.garrebex.core.database.CalendarEvent
import com.garrebex.core.database.CalendarEventDao
import com.garrebex.core.database.IgnoredCalendarEvent
import com.garrebex.core.database.RecurrenceType
import com.garrebex.core.database.Repetition
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.util.datastore.profile.ProfileDataStore
import com.garrebex.core.util.extensions.getOffsetSeconds
import com.garrebex.core.webapi.dto.ActivityType
import jk.DateTime
import jk.Date
import jk.DateTimes
import jk.Zones
import java.util.Locale
import org.threeten.bp.temporal.ChronoUnit
import s2.Version
import t2.ParseContext
import timber.log.Timber
import u2.Scribe
import v2.ParseListener
import x2.Frequency
import x2.RecurrenceRule

class CalendarService(
    private val calendarEventDao: CalendarEventDao,
    private val profileDataStore: ProfileDataStore
) {
    private val scribe: Scribe = Scribe()
    private val parseContext =
        ParseContext().apply {
            i(Version.V2_0)
        }

    /**
     * Returns an empty list when READ_CALENDAR is denied, and also when the provider returns a
     * null cursor. Otherwise it builds one InternalCalendar per provider row.
     */
    fun getAvailableCalendars(ctx: Context): List<InternalCalendar> {
        val permission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CALENDAR)
        if (permission == PackageManager.PERMISSION_DENIED) {
            return emptyList()
        }
        val uri = CalendarContract.Calendars.CONTENT_URI
        val availableCalendars = mutableListOf<InternalCalendar>()
        val selectedCalendarIds: List<Long> = calendarEventDao.getSelectedCalendars()
        // The empty selection string and empty argument array place no filter on the query, so
        // every calendar the provider exposes is listed, not only the selected ones.
        val cursor = ctx.contentResolver.query(uri, CALENDAR.PROJECTION, "", arrayOf(), null)

        cursor?.use { cur ->
            while (cur.moveToNext()) {
                val calID = cur.getLong(CALENDAR.ID_INDEX)
                val displayName = cur.getString(CALENDAR.DISPLAY_NAME_INDEX)
                // A null CALENDAR_COLOR stays null rather than being read as 0 by getInt.
                val color =
                    if (cur.isNull(CALENDAR.COLOR_INDEX)) {
                        null
                    } else {
                        cur.getInt(CALENDAR.COLOR_INDEX)
                    }
                val ownerName = cur.getString(CALENDAR.ACCOUNT_NAME_INDEX)
                // A calendar is marked selected only if its _ID appears in the list the DAO
                // returns.
                val selected = selectedCalendarIds.contains(calID)
                availableCalendars.add(InternalCalendar(calID, displayName, color, ownerName, selected))
            }
        }

        return availableCalendars
    }

    suspend fun getEventsForDay(
        ctx: Context,
        queryDate: Date
    ): List<TiimoActivity> {
        val permission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CALENDAR)
        if (permission == PackageManager.PERMISSION_DENIED) {
            return emptyList()
        }

        val startDate = queryDate.z()
        val endDate = queryDate.atEndOfDay()
        val uri = getQueryUriForDates(startDate, endDate)

        var activities: List<TiimoActivity> = emptyList()
        // The selection is built from the list's own string form. For example, ids [3, 7] print as
        // "[3, 7]", become "(3, 7)", and give the selection "(calendar_id IN (3, 7))".
        val sqlSelectedCalendarIds: List<Long> = calendarEventDao.getSelectedCalendars()
        val sqlUpdatedCalendarIds = sqlSelectedCalendarIds.toString()
        val queryStatements = sqlUpdatedCalendarIds.replace('[', '(').replace(']', ')')
        val selection = "(calendar_id IN $queryStatements)"
        val events =
            ctx.contentResolver.query(
                uri,
                INSTANCE.PROJECTION,
                selection,
                null,
                null
            ) ?: return activities

        events.use { cursor ->
            parseContext.i(Version.V2_0)
            activities = parseEventCursor(cursor, queryDate).toMutableList()
        }
        return activities
    }

    /**
     * Records a START CalendarEvent under the activity's instanceId. parseEventCursor later loads
     * these records for the day, and getStartAndEndTimes uses their time in place of the
     * provider's start.
     */
    fun startActivity(activity: TiimoActivity) {
        calendarEventDao.insert(
            CalendarEvent(
                activity.instanceId,
                CalendarAction.START,
                DateTime.Q()
            )
        )
    }

    /**
     * Records an END CalendarEvent for instanceId, which getStartAndEndTimes later uses in place
     * of the provider's end time.
     */
    fun endActivity(activity: TiimoActivity) {
        calendarEventDao.insert(
            CalendarEvent(
                activity.instanceId,
                CalendarAction.END,
                DateTime.Q()
            )
        )
    }

    /**
     * When ignoreStartTime is true, the ignored row is stored with a null start time. Otherwise it
     * is stored with the activity's startTime.
     */
    fun addIgnoredEvent(
        activity: TiimoActivity,
        ignoreStartTime: Boolean
    ) {
        try {
            val activityStartTime =
                if (ignoreStartTime) {
                    null
                } else {
                    activity.startTime
                }
            // instanceId.toLong() throws for non-numeric text. That error, like any DAO failure,
            // is only logged and not rethrown.
            calendarEventDao.addIgnoredEventInstances(IgnoredCalendarEvent(activityStartTime, activity.instanceId.toLong()))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The Instances content URI expects the begin and end of the range as two appended path
     * segments, in that order.
     */
    private fun getQueryUriForDates(
        startDate: DateTime,
        endDate: DateTime
    ): Uri {
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // The range is widened by one second on each side, in epoch milliseconds
        val beginTime =
            startDate.g0(1).j(Zones.p()).q() * 1000
        val endTime =
            endDate.P(1).j(Zones.p()).q() * 1000

        ContentUris.appendId(builder, beginTime)
        ContentUris.appendId(builder, endTime)

        return builder.build()
    }

    fun setSelectedCalendars(cals: List<InternalCalendar>) {
        calendarEventDao.setSyncedCalendars(cals)
    }

    private suspend fun parseEventCursor(
        cursor: Cursor,
        forDate: Date
    ): List<TiimoActivity> {
        // A missing profile id becomes an empty string, so activities can still be built without a
        // selected profile.
        val activityUserId = profileDataStore.getSelectedProfileId().orEmpty()
        val ignoredDates =
            calendarEventDao.getIgnoredEventsForDates(
                forDate.z(),
                forDate.atEndOfDay()
            )
        val ignoredAll = calendarEventDao.getIgnoredEventsForAll()
        // Ignored rows for the whole range and ignored rows for this date are merged into one
        // list, and any match by id drops the row.
        val ignoredEvents = ignoredAll + ignoredDates
        val output = mutableListOf<TiimoActivity>()
        // START and END records are loaded once per call, not once per cursor row.
        // getStartAndEndTimes searches these lists for each instance.
        val startCalendarEvents =
            calendarEventDao.getEvents(
                forDate.z(),
                forDate.atEndOfDay(),
                CalendarAction.START
            )
        val endCalendarEvents =
            calendarEventDao.getEvents(
                forDate.z(),
                forDate.atEndOfDay(),
                CalendarAction.END
            )

        while (cursor.moveToNext()) {
            // The id is read from the EVENT_ID column, so every occurrence of a recurring event
            // gets the same id. An ignore or a START/END record therefore matches all of that
            // event's occurrences that fall in the loaded range.
            val instanceId = getEventInstanceId(cursor)
            if (isMatchingId(ignoredEvents, instanceId)) {
                continue
            }
            val (startTime, endTime) =
                getStartAndEndTimes(cursor, instanceId, forDate, startCalendarEvents, endCalendarEvents)

            // This test runs on the times returned by getStartAndEndTimes, so it sees clamped or
            // user-recorded times, not the provider's raw BEGIN and END.
            if (endTime.q(forDate.z().P(1)) ||
                startTime.p(forDate.atEndOfDay().g0(1))
            ) {
                continue
            }

            val rr = getRecurrence(cursor)
            // A missing RRULE, or a frequency other than daily, weekly, monthly or yearly, gives
            // NO_REPEAT. isRecurring is then false and recurrence is null.
            val recurrenceType = rr?.let(::getTiimoRepetitionType) ?: RecurrenceType.NO_REPEAT
            val eventTitle = getEventTitle(cursor)
            val eventDescription = getEventDescription(cursor)
            val durationMinutes = startTime.h(endTime, ChronoUnit.SECONDS).toInt()
            val isRecurring = (recurrenceType != RecurrenceType.NO_REPEAT)
            val recurrence = rr?.let(::getTiimoRecurrence)
            val backgroundColor = getBackgroundColor(cursor)
            val activity =
                TiimoActivity(
                    instanceId,
                    activityUserId,
                    eventTitle,
                    eventDescription,
                    startTime,
                    endTime,
                    null,
                    durationMinutes,
                    isRecurring,
                    recurrenceType,
                    recurrence,
                    null,
                    ActivityType.Scheduled,
                    0,
                    null,
                    "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17",
                    null,
                    backgroundColor,
                    null,
                    showWithFixedStartTime = true,
                    instanceId = instanceId
                )
            output.add(activity)
        }
        return output
    }

    /**
     * Times are resolved in three steps: the provider's BEGIN and END are read first, then
     * adjusted for all-day or multi-day events, and finally any recorded START or END time
     * replaces them. User actions therefore always win over calendar data.
     */
    private fun getStartAndEndTimes(
        cursor: Cursor,
        instanceId: String,
        queryDate: Date,
        calendarActionStartTimes: List<CalendarEvent>,
        calendarActionEndTimes: List<CalendarEvent>
    ): Pair<DateTime, DateTime> {
        val startCalendarEvent = calendarActionStartTimes.find { it.activityId == instanceId }
        val endCalendarEvent = calendarActionEndTimes.find { it.activityId == instanceId }
        var startTime = getStartTime(cursor)
        var endTime = getEndTime(cursor)
        // For all-day rows, both times are adjusted by the default time zone's offset for the
        // query date. The end is adjusted by one more than the start.
        if (isAllDayActivity(cursor)) {
            val positiveOffset = TimeZone.getDefault().getOffsetSeconds(queryDate)
            startTime = startTime.P(positiveOffset)
            endTime = endTime.P(positiveOffset + 1)
        } else {
            // For a timed event whose start lies on another date according to w(), the start is
            // replaced with queryDate.z(). An end on another date is likewise replaced with
            // queryDate.atEndOfDay().
            if (startTime.w() != queryDate) {
                startTime = queryDate.z()
            }
            if (endTime.w() != queryDate) {
                endTime = queryDate.atEndOfDay()
            }
        }
        // A START or END record whose time is null leaves the computed time unchanged.
        startCalendarEvent?.time?.let {
            startTime = it
        }
        endCalendarEvent?.time?.let {
            endTime = it
        }

        return Pair<DateTime, DateTime>(startTime, endTime)
    }

    /**
     * The provider's ALL_DAY column holds 1 for all-day events, so any non-zero value counts as
     * all-day.
     */
    private fun isAllDayActivity(cursor: Cursor): Boolean = cursor.getInt(INSTANCE.ALL_DAY_INDEX) != 0

    private fun getRecurrence(cursor: Cursor): RecurrenceRule? {
        val type =
            if (cursor.isNull(INSTANCE.RRULE_INDEX)) {
                null
            } else {
                cursor.getString(INSTANCE.RRULE_INDEX)
            }
        // Every RRULE is parsed with the shared scribe and parseContext and a new ParseListener.
        return type?.let { scribe.d(it, null, ParseListener(), parseContext).c() }
    }

    /**
     * Returns null for any frequency other than the four handled. In that case
     * getTiimoRepetitionType also yields NO_REPEAT, so the two stay consistent.
     */
    private fun getTiimoRecurrence(rule: RecurrenceRule): Repetition? {
        val recurrenceA = rule.c()
        return if (recurrenceA == Frequency.DAILY ||
            recurrenceA == Frequency.WEEKLY ||
            recurrenceA == Frequency.MONTHLY ||
            recurrenceA == Frequency.YEARLY
        ) {
            var numOfOccurrence: Int? = null
            // numOfOccurrence is set only when rule.a() has entries, and then falls back to 1 if
            // rule.d() is null. With no entries it stays null.
            if (rule.a().isNotEmpty()) {
                numOfOccurrence = rule.d() ?: 1
            }
            val everyDay = recurrenceA == Frequency.DAILY
            val everyWeek = recurrenceA == Frequency.WEEKLY
            val everyMonth = recurrenceA == Frequency.MONTHLY
            val everyYear = recurrenceA == Frequency.YEARLY
            // Each entry's name has its first character title-cased. For example, "abc" becomes
            // "Abc", while a name that already starts with a capital is kept as it is.
            val userTimeZoneKey =
                rule.a().map {
                    it.a().name.replaceFirstChar { ch ->
                        if (ch.isLowerCase()) ch.titlecase(Locale.ROOT) else ch.toString()
                    }
                }
            val endDate = rule.b()
            Repetition(0, everyDay, everyWeek, everyMonth, everyYear, numOfOccurrence, userTimeZoneKey, endDate)
        } else {
            null
        }
    }

    private fun getTiimoRepetitionType(rule: RecurrenceRule): RecurrenceType =
        when (rule.c()) {
            Frequency.DAILY -> RecurrenceType.Daily
            Frequency.WEEKLY -> RecurrenceType.Weekly
            Frequency.MONTHLY -> RecurrenceType.Monthly
            Frequency.YEARLY -> RecurrenceType.Yearly
            else -> RecurrenceType.NO_REPEAT
        }

    /**
     * The value is the Instances EVENT_ID column turned into decimal text. isMatchingId compares
     * against the same text form.
     */
    private fun getEventInstanceId(cursor: Cursor) = cursor.getLong(INSTANCE.ID_INDEX).toString()

    /**
     * A null title, whether from isNull or from getString, becomes an empty string.
     */
    private fun getEventTitle(cursor: Cursor) = if (cursor.isNull(INSTANCE.TITLE_INDEX)) "" else cursor.getString(INSTANCE.TITLE_INDEX) ?: ""

    private fun getEventDescription(cursor: Cursor) =
        if (cursor.isNull(INSTANCE.DESCRIPTION_INDEX)) {
            ""
        } else {
            cursor.getString(
                INSTANCE.DESCRIPTION_INDEX
            ) ?: ""
        }

    /**
     * BEGIN holds epoch milliseconds, which are wrapped in a java.sql.Timestamp before DateTimes.a
     * converts them.
     */
    private fun getStartTime(cursor: Cursor): DateTime =
        DateTimes.a(java.sql.Timestamp(cursor.getLong(INSTANCE.BEGIN_INDEX)))

    private fun getEndTime(cursor: Cursor): DateTime =
        DateTimes.a(java.sql.Timestamp(cursor.getLong(INSTANCE.END_INDEX)))

    /**
     * Ids are compared as text, so calendarEventId 42 matches the instance id "42".
     */
    private fun isMatchingId(
        ignoredEvent: List<IgnoredCalendarEvent>,
        eventId: String
    ) = ignoredEvent.any { it.calendarEventId.toString() == eventId }

    /**
     * The alpha byte is masked off and six hex digits are printed. For example, 0xFF3366CC gives
     * "#3366CC", and 0x0000FF gives "#0000FF" with its leading zeros kept. A null DISPLAY_COLOR
     * gives null.
     */
    private fun getBackgroundColor(cursor: Cursor) =
        cursor.getIntOrNull(INSTANCE.COLOR_INDEX)?.let {
            String.format("#%06X", 0xFFFFFF and it)
        }

    /**
     * Each index constant must equal the position of its column in PROJECTION, because the cursor
     * is read by position.
     */
    private object CALENDAR {
        val PROJECTION =
            arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.CALENDAR_COLOR,
                CalendarContract.Calendars.ACCOUNT_NAME
            )
        const val ID_INDEX = 0
        const val DISPLAY_NAME_INDEX = 1
        const val COLOR_INDEX = 2
        const val ACCOUNT_NAME_INDEX = 3
    }

    /**
     * The index constants follow the order of PROJECTION. Index 1, CALENDAR_ID, has no constant
     * and is only used by the selection filter in getEventsForDay.
     */
    private object INSTANCE {
        val PROJECTION =
            arrayOf(
                CalendarContract.Instances.EVENT_ID,
                CalendarContract.Instances.CALENDAR_ID,
                CalendarContract.Instances.TITLE,
                CalendarContract.Instances.DESCRIPTION,
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END,
                CalendarContract.Instances.DISPLAY_COLOR,
                CalendarContract.Instances.RRULE,
                CalendarContract.Instances.ALL_DAY
            )
        const val ID_INDEX = 0
        const val TITLE_INDEX = 2
        const val DESCRIPTION_INDEX = 3
        const val BEGIN_INDEX = 4
        const val END_INDEX = 5
        const val COLOR_INDEX = 6
        const val RRULE_INDEX = 7
        const val ALL_DAY_INDEX = 8
    }
}
