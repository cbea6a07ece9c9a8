/*
 * Reads the device calendar provider and turns one day's event instances into TiimoActivity
 * objects, and stores the user's choices about them through CalendarEventDao. getEventsForDay and
 * getAvailableCalendars return an empty list unless the IntegrateCalendars feature is enabled and
 * READ_CALENDAR is granted. getEventsForDay queries the Instances table for the day, limited to
 * the stored selected calendars, and passes the cursor to parseEventCursor. That method drops
 * instances by attendee status and by ignored-event records, then settles start and end times. It
 * uses recorded START/END actions over provider times, and maps any RRULE into repetition fields.
 * addIgnoredEvent, startActivity, endActivity and setSelectedCalendars write the records those
 * reads consult.
 */
package com.garrebex.core.domain.services

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.icu.util.TimeZone
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Attendees
import androidx.core.content.ContextCompat
import biweekly.ICalVersion
import biweekly.io.ParseContext
import biweekly.io.scribe.property.RecurrenceRuleScribe
import biweekly.parameter.ICalParameters
import biweekly.util.Frequency
import biweekly.util.Recurrence
import com.garrebex.core.data.database.CalendarAction
import com.garrebex.core.data.database.CalendarEvent
import com.garrebex.core.data.database.CalendarEventDao
import com.garrebex.core.data.database.IgnoredCalendarEvent
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.Repetition
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.util.atEndOfDay
import com.garrebex.core.util.extensions.getOffsetSeconds
import java.sql.Timestamp
import java.util.Locale
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

class CalendarService(
    private val calendarEventDao: CalendarEventDao,
    private val profileDataSource: ProfileDataSource,
    private val configurationRepository: ConfigurationRepository,
) {
    /**
     * One scribe and one parse context are shared by every RRULE parse in this instance; the
     * context is pinned to iCalendar 2.0, and getEventsForDay sets that version again before each
     * parse.
     */
    private val scribe = RecurrenceRuleScribe()
    private val parseContext = ParseContext().apply { version = ICalVersion.V2_0 }

    @Suppress("SpellCheckingInspection")
    private object CALENDAR {
        /**
         * The column order here must match the index constants below, since rows are read by
         * position; reordering either side reads the wrong columns.
         */
        val PROJECTION: Array<String> = arrayOf(
            CalendarContract.Calendars._ID, // 0
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, // 1
            CalendarContract.Calendars.CALENDAR_COLOR, // 2
            CalendarContract.Calendars.ACCOUNT_NAME, // 3
            CalendarContract.Calendars.ACCOUNT_TYPE, // 4
        )

        const val ID_INDEX = 0
        const val DISPLAY_NAME_INDEX = 1
        const val COLOR_INDEX = 2
        const val ACCOUNT_NAME_INDEX = 3
        const val ACCOUNT_TYPE_INDEX = 4
    }

    @Suppress("SpellCheckingInspection")
    private object INSTANCE {
        /**
         * The index constants below are listed out of order, but each matches its column's
         * position in this array. Column 0 is the event id, so every occurrence of a recurring
         * event reads the same value there.
         */
        val PROJECTION: Array<String> = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.DISPLAY_COLOR,
            CalendarContract.Instances.RRULE,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.SELF_ATTENDEE_STATUS,
        )
        const val ID_INDEX = 0
        const val BEGIN_INDEX = 4
        const val END_INDEX = 5
        const val TITLE_INDEX = 2
        const val DESCRIPTION_INDEX = 3
        const val COLOR_INDEX = 6
        const val RRULE_INDEX = 7
        const val ALL_DAY_INDEX = 8
        const val STATUS_INDEX = 9
    }

    /**
     * This value serves as serverId and instanceId, and is compared as a string with ignored-event
     * ids and with recorded START/END actions.
     */
    private fun getEventInstanceId(cursor: Cursor): String = cursor.getLong(INSTANCE.ID_INDEX).toString()
    /**
     * A null column or a null string both yield an empty title.
     */
    private fun getEventTitle(cursor: Cursor): String = if (cursor.isNull(INSTANCE.TITLE_INDEX)) "" else cursor.getString(INSTANCE.TITLE_INDEX) ?: ""

    private fun getEventDescription(cursor: Cursor): String =
        if (cursor.isNull(INSTANCE.DESCRIPTION_INDEX)) "" else cursor.getString(INSTANCE.DESCRIPTION_INDEX) ?: ""
    /**
     * Drops the alpha byte and prints the rest as six hex digits, for example 0xFF3366CC becomes
     * "#3366CC"; a null column gives no colour.
     */
    private fun getBackgroundColor(cursor: Cursor): String? =
        if (cursor.isNull(INSTANCE.COLOR_INDEX)) null else String.format("#%06X", 0xFFFFFF and cursor.getInt(INSTANCE.COLOR_INDEX))

    /**
     * The column holds epoch milliseconds, and the Timestamp conversion yields the wall-clock time
     * in the JVM's default zone.
     */
    private fun getStartTime(cursor: Cursor): LocalDateTime =
        DateTimeUtils.toLocalDateTime(Timestamp(cursor.getLong(INSTANCE.BEGIN_INDEX)))

    private fun getEndTime(cursor: Cursor): LocalDateTime =
        DateTimeUtils.toLocalDateTime(Timestamp(cursor.getLong(INSTANCE.END_INDEX)))

    private fun isAllDayActivity(cursor: Cursor): Boolean = cursor.getInt(INSTANCE.ALL_DAY_INDEX) != 0
    /**
     * Parses the provider's RRULE text as an iCalendar 2.0 RECUR value with no data type given; a
     * null column means the instance does not repeat.
     */
    private fun getRecurrence(cursor: Cursor): Recurrence? =
        if (cursor.isNull(INSTANCE.RRULE_INDEX)) null else scribe.parseText(
            cursor.getString(INSTANCE.RRULE_INDEX),
            null,
            ICalParameters(),
            parseContext,
        ).value


    /**
     * Only daily, weekly, monthly and yearly rules produce a Repetition; any other frequency
     * returns null, so the activity gets no custom recurrence.
     */
    private fun getTiimoRecurrence(recurrence: Recurrence): Repetition? {

        val frequency = recurrence.frequency

        if (frequency == Frequency.DAILY ||
            frequency == Frequency.WEEKLY ||
            frequency == Frequency.MONTHLY ||
            frequency == Frequency.YEARLY
        ) {
            // The interval is kept only when BYDAY is present, defaulting to 1 when INTERVAL is
            // absent. FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE gives 2, while FREQ=WEEKLY;INTERVAL=2
            // alone gives null.
            val repetitionInterval =
                if (recurrence.byDay.isNotEmpty()) recurrence.interval ?: 1 else null
            val isDaily = frequency == Frequency.DAILY
            val isWeekly = frequency == Frequency.WEEKLY
            val isMonthly = frequency == Frequency.MONTHLY
            val isYearly = frequency == Frequency.YEARLY

            // Each BYDAY entry becomes its enum constant's name, with the first character
            // upper-cased only if it was lower-case.
            val reperatedDaysOfWeek = recurrence.byDay.map {
                it.day.name.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(
                        Locale.ROOT
                    ) else char.toString()
                }
            }
            // BYMONTHDAY values are passed through unchanged, and are empty when the rule has
            // none.
            val reperatedDaysOfMonth = recurrence.byMonthDay

            return Repetition(
                0,
                daily = isDaily,
                weekly = isWeekly,
                monthly = isMonthly,
                yearly = isYearly,
                weeklyDays = reperatedDaysOfWeek,
                monthlyDays = reperatedDaysOfMonth,
                weeklyFrequency = repetitionInterval,
            )
        }

        return null
    }

    /**
     * Any frequency outside the four handled ones becomes NO_REPEAT, which parseEventCursor also
     * uses to decide isRepeating.
     */
    private fun getTiimoRepetitionType(recurrence: Recurrence): RecurrenceType {
        return when (recurrence.frequency) {
            Frequency.DAILY -> RecurrenceType.Daily
            Frequency.WEEKLY -> RecurrenceType.Weekly
            Frequency.MONTHLY -> RecurrenceType.Monthly
            Frequency.YEARLY -> RecurrenceType.Yearly
            else -> RecurrenceType.NO_REPEAT
        }
    }

    private fun getStartAndEndTimes(
        cursor: Cursor,
        instanceId: String,
        queryDate: LocalDate,
        calendarActionStartTimes: List<CalendarEvent>,
        calendarActionEndTimes: List<CalendarEvent>,
    ): Pair<LocalDateTime, LocalDateTime> {
        // Recorded actions are matched by instance id; when several exist for one id, the first in
        // the DAO's list wins.
        val userStartTime = calendarActionStartTimes.firstOrNull { it.activityId == instanceId }
        val userEndTime = calendarActionEndTimes.firstOrNull { it.activityId == instanceId }

        var startTime = getStartTime(cursor)
        var endTime = getEndTime(cursor)

        if (isAllDayActivity(cursor)) {
            // All-day instances run from UTC midnight; shift them back by the local time zone offset
            val timeZone = TimeZone.getDefault()
            // Example: in UTC+2 an all-day instance reads 02:00 to 02:00 the next day, and
            // subtracting 7200 seconds gives 00:00 to 23:59:59. In UTC-5 the offset is negative,
            // so subtracting it moves the times forward.
            val offset = timeZone.getOffsetSeconds(queryDate)
            startTime = startTime.minusSeconds(offset)
            // All-day instances are shifted back by the zone offset for queryDate. The end goes back
            // one second more, to the last second of the day.
            endTime = endTime.minusSeconds(offset + 1)
        } else {
            // Clamp times that fall outside the queried day
            if (startTime.toLocalDate() != queryDate) {
                // Example: an event from 22:00 the previous day to 01:00 on queryDate starts at
                // queryDate's midnight here.
                startTime = queryDate.atStartOfDay()
            }
            if (endTime.toLocalDate() != queryDate) {
                endTime = queryDate.atEndOfDay()
            }
        }

        // Recorded START/END times are applied last, so they replace both the all-day shift and
        // the clamping.
        userStartTime?.time?.let { startTime = it }
        userEndTime?.time?.let { endTime = it }

        return Pair(startTime, endTime)
    }


    /**
     * The Instances URI takes begin and end epoch milliseconds as two path segments. The window is
     * widened by one second on each side and converted in the system zone, and the whole-second
     * values drop any sub-second part.
     */
    private fun getQueryUriForDates(startTime: LocalDateTime, endTime: LocalDateTime): Uri {
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        val begin = startTime.minusSeconds(1).atZone(ZoneId.systemDefault()).toEpochSecond()
        val end = endTime.plusSeconds(1).atZone(ZoneId.systemDefault()).toEpochSecond()
        ContentUris.appendId(builder, begin * 1000)
        ContentUris.appendId(builder, end * 1000)
        return builder.build()
    }

    @Suppress("SpellCheckingInspection")
    private suspend fun parseEventCursor(cursor: Cursor, forDate: LocalDate): List<TiimoActivity> {
        // With no selected profile the activities carry an empty profile id.
        val userId = profileDataSource.getSelectedProfileId() ?: ""
        // The stored ignored records fall into two sets: those for this day's range and those
        // fetched by getIgnoredEventsForAll. Both are merged and matched by calendarEventId.
        val ignoredCalendarEventsForDateRange = calendarEventDao.getIgnoredEventsForDates(
            forDate.atStartOfDay(), forDate.atEndOfDay()
        )
        val ignoredCalendarEventIds =
            calendarEventDao.getIgnoredEventsForAll() + ignoredCalendarEventsForDateRange
        val mapProviderCalendarEvent: MutableList<TiimoActivity> = mutableListOf()

        // Both action lists are fetched once per call for the whole day, not once per row.
        val calendarActionStartTimes =
            calendarEventDao.getEvents(
                forDate.atStartOfDay(),
                forDate.atEndOfDay(),
                CalendarAction.START
            )
        val calendarActionEndTimes =
            calendarEventDao.getEvents(
                forDate.atStartOfDay(),
                forDate.atEndOfDay(),
                CalendarAction.END
            )


        while (cursor.moveToNext()) {

            val instanceId = getEventInstanceId(cursor)

            val status = cursor.getInt(INSTANCE.STATUS_INDEX)
            // Only accepted instances and those with no attendee status are kept; declined,
            // tentative, invited and any other status are skipped.
            if (status !in arrayOf(Attendees.ATTENDEE_STATUS_ACCEPTED, Attendees.ATTENDEE_STATUS_NONE)) continue

            // Compares the stored numeric id as a string against the cursor's id; any match skips
            // the row.
            val isPrimaryCalendarEvent = ignoredCalendarEventIds.any {
                it.calendarEventId.toString() == instanceId
            }
            if (isPrimaryCalendarEvent) continue

            val timeRange = getStartAndEndTimes(
                cursor,
                instanceId,
                forDate,
                calendarActionStartTimes,
                calendarActionEndTimes
            )

            val startTime = timeRange.first
            val endTime = timeRange.second


            // A row is dropped when it ends before 00:00:01 or starts after one second before
            // atEndOfDay. For example, a timed event ending exactly at 00:00 on forDate is still
            // returned by the widened query window, but is excluded here.
            val isWithinDay =
                !(endTime.isBefore(forDate.atStartOfDay().plusSeconds(1)) || startTime.isAfter(
                    forDate.atEndOfDay().minusSeconds(1)
                ))

            if (isWithinDay) {

                val recurrence = getRecurrence(cursor)
                val recurrenceType = recurrence?.let { getTiimoRecurrence(it) }
                val repetitionType = recurrence?.let { getTiimoRepetitionType(it) } ?: RecurrenceType.NO_REPEAT

                val eventTitle = getEventTitle(cursor)
                val eventDescription = getEventDescription(cursor)


                // Duration comes from the final, possibly overridden times: 09:00 to 10:30 gives
                // 5400 seconds.
                val estimatedDurationInSeconds = startTime.until(endTime, ChronoUnit.SECONDS).toInt()

                val isRecurring = repetitionType != RecurrenceType.NO_REPEAT
                val activityType = ActivityType.Scheduled
                val backgroundColor = getBackgroundColor(cursor)

                // The same id fills serverId and instanceId, and the actual start, end and
                // duration equal the planned ones, because nothing from the provider distinguishes
                // them.
                val calendarEvent = TiimoActivity(
                    serverId = instanceId,
                    profileId = userId,
                    title = eventTitle,
                    description = eventDescription,
                    startTime = startTime,
                    endTime = endTime,
                    pauseTime = null,
                    durationInSeconds = estimatedDurationInSeconds,
                    isRepeating = isRecurring,
                    recurrenceType = repetitionType,
                    customRecurrence = recurrenceType,
                    playState = null,
                    tiimoEventSchedulingType = activityType,
                    sortPriority = 0,
                    iconUrl = null,
                    iconId = null,
                    iconType = null,
                    backgroundColor = backgroundColor,
                    isFromExternalSource = true,
                    instanceId = instanceId,
                    completedAt = null,
                    startTimeActual = startTime,
                    endTimeActual = endTime,
                    durationActualInSeconds = estimatedDurationInSeconds.toLong(),
                )
                mapProviderCalendarEvent.add(calendarEvent)
            }
        }
        return mapProviderCalendarEvent
    }

    /**
     * The record's forTime is null when allInstances is true and the activity's start time
     * otherwise. A non-numeric instanceId throws inside the try, so nothing is stored and the
     * exception is only logged.
     */
    fun addIgnoredEvent(activity: TiimoActivity, allInstances: Boolean) {
        try {
            val instanceId = activity.instanceId.toLong()

            calendarEventDao.addIgnoredEventInstances(
                IgnoredCalendarEvent(
                    forTime = if (allInstances) null else activity.startTime,
                    calendarEventId = instanceId,
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The stored time replaces the provider start in getStartAndEndTimes when the DAO returns this
     * record for the queried day.
     */
    fun startActivity(activity: TiimoActivity) {
        val instanceId = activity.instanceId
        calendarEventDao.insert(
            CalendarEvent(
                activityId = instanceId,
                type = CalendarAction.START,
                time = LocalDateTime.now(),
            )
        )
    }

    /**
     * The stored time replaces the provider end in getStartAndEndTimes when the DAO returns this
     * record for the queried day.
     */
    fun endActivity(activity: TiimoActivity) {
        val instanceId = activity.instanceId
        calendarEventDao.insert(
            CalendarEvent(
                activityId = instanceId,
                type = CalendarAction.END,
                time = LocalDateTime.now(),
            )
        )
    }


    @Suppress("SpellCheckingInspection")
    suspend fun getAvailableCalendars(ctx: Context): List<InternalCalendar> {
        // Missing feature access or a denied READ_CALENDAR permission both yield an empty list
        // rather than an error.
        if (!configurationRepository.hasAccessToFeature(FeatureTypeId.IntegrateCalendars)) return emptyList()
        if (ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_DENIED
        ) return emptyList()

        val uri: Uri = CalendarContract.Calendars.CONTENT_URI
        val ignoredCalendarEventIds: MutableList<InternalCalendar> = mutableListOf()
        val syncedCalendars = calendarEventDao.getSelectedCalendars()

        // The empty selection and empty arguments ask for every calendar; a null cursor leaves the
        // list empty.
        ctx.contentResolver.query(
            uri, CALENDAR.PROJECTION, "", arrayOf(), null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(CALENDAR.ID_INDEX)
                val displayName = cursor.getString(CALENDAR.DISPLAY_NAME_INDEX)
                // A null colour column stays null instead of reading as 0.
                val color =
                    if (cursor.isNull(CALENDAR.COLOR_INDEX)) null else cursor.getInt(CALENDAR.COLOR_INDEX)
                val accountName = cursor.getString(CALENDAR.ACCOUNT_NAME_INDEX)
                val accountType =
                    if (cursor.isNull(CALENDAR.ACCOUNT_TYPE_INDEX)) null else cursor.getString(
                        CALENDAR.ACCOUNT_TYPE_INDEX
                    )
                // A calendar is marked selected when its id appears in the ids stored by
                // setSelectedCalendars.
                val isSelected = syncedCalendars.contains(id)
                ignoredCalendarEventIds.add(
                    InternalCalendar(
                        id, displayName, color, accountName, isSelected, accountType
                    )
                )
            }
        }

        return ignoredCalendarEventIds
    }

    suspend fun getEventsForDay(ctx: Context, queryDate: LocalDate): List<TiimoActivity> {
        if (!configurationRepository.hasAccessToFeature(FeatureTypeId.IntegrateCalendars)) return emptyList()
        if (ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_DENIED
        ) {
            return emptyList()
        }
        val uri =
            getQueryUriForDates(queryDate.atStartOfDay(), queryDate.atEndOfDay())
        var events: List<TiimoActivity> = emptyList()
        val selectedCalendars = calendarEventDao.getSelectedCalendars()
        // Turns the stored list's string form into an SQL list: [3, 7] gives "(calendar_id IN (3,
        // 7))", and an empty list gives "IN ()".
        val selection =
            "(${CalendarContract.Instances.CALENDAR_ID} IN ${selectedCalendars.toString().replace('[', '(').replace(']', ')')})"
        // A null cursor returns the empty list.
        val cursor = ctx.contentResolver.query(
            uri, INSTANCE.PROJECTION, selection, null, null
        ) ?: return events

        cursor.use {
            // The version is set again before parsing because parseContext is shared. use closes
            // the cursor once parseEventCursor has read every row.
            parseContext.version = ICalVersion.V2_0
            events = parseEventCursor(cursor, queryDate).toMutableList()
        }
        return events
    }

    /**
     * The stored calendars decide both the isSelected flags in getAvailableCalendars and the
     * calendar filter in getEventsForDay.
     */
    fun setSelectedCalendars(cals: List<InternalCalendar>) {
        calendarEventDao.setSyncedCalendars(cals)
    }
}
