/*
 * Sets the text and icon padding of MaterialButton views on the activity form from data-binding
 * attributes. There are three adapters: one for the date, one for the repetition rule and one for
 * the time span. Each adapter writes btn.text and then picks an icon padding. A blank label gets
 * no padding, so the icon does not sit beside empty space.
 */
package com.garrebex.androidapp.ui.myday.activityform

import androidx.databinding.BindingAdapter
import org.threeten.bp.LocalTime
import org.threeten.bp.LocalDate
import org.threeten.bp.DayOfWeek
import com.google.android.material.button.MaterialButton
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.RecurrenceType.Custom
import com.garrebex.core.data.database.RecurrenceType.Daily
import com.garrebex.core.data.database.RecurrenceType.EverySecondWeek
import com.garrebex.core.data.database.RecurrenceType.Monthly
import com.garrebex.core.data.database.RecurrenceType.NO_REPEAT
import com.garrebex.core.data.database.RecurrenceType.Weekdays
import com.garrebex.core.data.database.RecurrenceType.Weekly
import com.garrebex.core.data.database.RecurrenceType.Yearly
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto
import com.garrebex.core.util.DateTimeFormatters
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.format.TextStyle

object ActivityFormButtonBinder {

    private const val ICON_PADDING = 8

    @BindingAdapter("bindDate")
    @JvmStatic
    fun bindDate(btn: MaterialButton, date: LocalDate) {
        btn.text = when (date) {
            // LocalDate.now() is read separately for each branch. If the date is, say, 11 March
            // while today is 10 March, the second branch matches and the button shows the Tomorrow
            // string. Any other date is formatted with MMMdd.
            LocalDate.now() -> btn.context.getString(R.string.Today)
            LocalDate.now().plusDays(1) -> btn.context.getString(R.string.Tomorrow)
            else -> DateTimeFormatters.MMMdd.format(date)
        }
        btn.iconPadding = ICON_PADDING
    }

    @BindingAdapter(value = ["bindRepetition", "repeatDto"])
    @JvmStatic
    fun bindRepetition(btn: MaterialButton, recurrenceType: RecurrenceType, dto: RepetitionForCreationDto?) {
        when (recurrenceType) {
            // An empty text here makes the check at the end set the icon padding to 0.
            NO_REPEAT -> btn.text = ""
            Daily -> btn.text = btn.context.getString(R.string.Daily)
            Weekdays -> btn.text = btn.context.getString(R.string.Weekdays)
            Weekly -> btn.text = btn.context.getString(R.string.Weekly)
            EverySecondWeek -> btn.text = btn.context.getString(R.string.Every_second_week)
            Monthly -> btn.text = btn.context.getString(R.string.Monthly)
            Yearly -> btn.text = btn.context.getString(R.string.Yearly)
            Custom -> {
                // Returning early skips the padding check at the end, so the padding is cleared
                // here instead.
                if (dto == null) {
                    btn.text = ""
                    btn.iconPadding = 0
                    return
                }
                val name = when {
                    // Weekly is tested before monthly, so a dto with both flags set is shown as
                    // weekly.
                    dto.weekly == true -> {
                        // A missing frequency counts as 1, which uses the plain Week string. A
                        // frequency of 3 gives "3. week".
                        val week = dto.weeklyFrequency ?: 1
                        val weekName = if (week > 1) "%d. week".format(week)
                            else btn.context.getString(R.string.Week)
                        // Day strings are uppercased to match DayOfWeek names, so "monday" becomes
                        // MONDAY. valueOf throws on any other name.
                        val days = dto.weeklyDays
                            ?.joinToString { dayString ->
                                DayOfWeek.valueOf(dayString.uppercase())
                                    .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                            }
                        btn.context.getString(R.string.display_for_custom_repetition_Every__00251s__00252s)
                            .format(weekName, days)
                    }
                    dto.monthly == true -> {
                        // The days [1, 15] become "1., 15.". Null days become an empty string
                        // before going into the resource template.
                        val days = btn.context.getString(
                            R.string.Every__0025s_in_the_month,
                            dto.monthlyDays?.joinToString(separator = "., ", postfix = ".") ?: ""
                        )
                        days
                    }
                    else -> ""
                }
                btn.text = name
            }
        }
        // Every branch except the early return above reaches this line.
        btn.iconPadding = if (btn.text.isNullOrBlank()) 0 else ICON_PADDING
    }

    @BindingAdapter(value = ["dateTimeValue", "activityDuration", "showEndTime"])
    @JvmStatic
    fun bindTime(
        btn: MaterialButton,
        dateTimeValue: LocalTime?,
        duration: Long,
        showFormEnd: Boolean
    ) {
        // The duration is in seconds. For 5400 this gives hours 1 and minutes 90 % 60 = 30, so the
        // label reads "1 h 30 m". For 1800 the hours part is left out and it reads "30 m".
        val hours = TimeUnit.SECONDS.toHours(duration)
        val minutes = TimeUnit.SECONDS.toMinutes(duration) % 60
        val durationString =
            ((if (hours > 0) "$hours ${btn.context.getString(R.string.h)} " else "") +
                    "$minutes ${btn.context.getString(R.string.m)}")

        // With no start time, only the length is shown. The "Duration:" prefix is added only when
        // showFormEnd is false.
        if (dateTimeValue == null) {
            btn.text = if (!showFormEnd) {
                btn.context.getString(R.string.Duration) + ": $durationString"
            } else {
                durationString
            }
        } else {
            if (showFormEnd) {
                // The end time comes from LocalTime arithmetic, which wraps past midnight. 23:30
                // plus 3600 seconds shows "23:30 - 00:30".
                btn.text = dateTimeValue.format(DateTimeFormatters.HHmmFormatter) + " - " + dateTimeValue.plusSeconds(duration).format(
                    DateTimeFormatters.HHmmFormatter)
            } else {
                btn.text = btn.context.getString(R.string.Time_in_select_btn_2_android).format(
                    dateTimeValue.format(DateTimeFormatters.HHmmFormatter),
                    dateTimeValue.plusSeconds(duration).format(DateTimeFormatters.HHmmFormatter),
                    durationString
                )
            }
            // The icon padding is set only in this branch. With no start time, the button keeps
            // whatever padding it had before.
            btn.iconPadding = 4
        }
    }
}
