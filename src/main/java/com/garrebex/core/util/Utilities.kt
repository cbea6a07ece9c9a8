/*
 * Small extension helpers used across the app. They cover long-duration toasts from fragments and
 * activities that do nothing without a host, date formatting and range checks, and field-by-field
 * equality for activities and checklist items. They also provide a leading-edge debounce, picking
 * the current activity from a list, building a checklist creation payload, and reading the device
 * locale, time zone and watch feature. Activity equality hands checklist comparison to the list
 * comparison. The error helpers send a TiimoException to its string resource and any other
 * exception to its localized message.
 */
package com.garrebex.core.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.icu.util.TimeZone
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate

import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.ChecklistForCreationDto
import com.garrebex.core.data.webapi.dto.ChecklistItemForCreationDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import java.util.Locale

/**
 * Returns null without showing anything when the message is null or the fragment has no activity;
 * otherwise it shows the toast for the long duration and returns it.
 */
fun Fragment.toast(message: CharSequence?): Toast? =
    message?.let { activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).apply { show() } } }

fun Fragment.toast(message: Int): Toast? =
    activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).apply { show() } }

fun Activity.toast(message: CharSequence?): Toast? =
    message?.let { Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() } }

fun Activity.toast(exception: TiimoException): Toast? =
    toast(getString(exception.messageResourceId))

/**
 * Checks for a context first, then shows the exception's string resource through the Int overload,
 * which also returns null when no activity is attached.
 */
fun Fragment.error(exception: TiimoException): Toast? =
    context?.let { toast(exception.messageResourceId) }

/**
 * Any other exception shows its localized message, and a null message shows nothing.
 */
fun Fragment.error(exception: Exception): Toast? =
    if (exception is TiimoException) error(exception)
    else toast(exception.localizedMessage)

fun LocalDate.ddMMMYYYYFormat() =
    this.format(DateTimeFormatter.ofPattern("dd. MMM yyyy"))

/**
 * Lists are equal only when sizes match and items at the same position agree on every compared
 * field, so the same items in another order compare unequal; two empty lists are equal.
 */
fun List<ChecklistItem>.areEqualTo(otherList: List<ChecklistItem>): Boolean {
    if (size != otherList.size) return false
    return this.withIndex().all { (id, item) ->
        val otherItem = otherList[id]
        item.id == otherItem.id &&
                item.title == otherItem.title &&
                item.isChecked == otherItem.isChecked &&
                item.color == otherItem.color &&
                item.activityId == otherItem.activityId &&
                item.iconId == otherItem.iconId &&
                item.iconUrl == otherItem.iconUrl
    }
}

/**
 * Both bounds are inclusive: a time equal to start or end counts as between.
 */
fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime) =
    (!this.isBefore(start) && !this.isAfter(end))

fun LocalDate.atEndOfDay(): LocalDateTime {
    // Nanoseconds stay zero, so 23:59:59.5 on the same day falls after this value.
    return this.atTime(23, 59, 59)
}

fun TiimoActivity?.isEqualTo(other: TiimoActivity?): Boolean {
    return (
        this?.state == other?.state &&
            this?.title == other?.title &&
            (this?.checklistItems?.areEqualTo(other?.checklistItems ?: listOf()) != false) &&
            this?.color == other?.color &&
            this?.isRepeating == other?.isRepeating &&
            this?.startTime == other?.startTime &&
            this?.endTime == other?.endTime &&
            this?.endTime == other?.endTime
        )
}

val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

/**
 * Returns a function that runs [action] right away and ignores further calls
 * until [delayMillis] have passed.
 */
fun <T> debounce(
    delayMillis: Long = 300L,
    scope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    // Shared by every call of the returned function; it is non-null while an action and its
    // cooldown run.
    var debounceJob: Job? = null
    return { param: T ->
        if (debounceJob == null) {
            debounceJob = scope.launch {
                action(param)
                delay(delayMillis)
                debounceJob = null
            }
        }
    }
}

/**
 * An index outside the list gives TiimoActivity.EMPTY instead of throwing.
 */
fun List<TiimoActivity>.getOrEmpty(index: Int) =
    getOrNull(index) ?: TiimoActivity.EMPTY

/**
 * The mask drops the alpha byte, so 0xFF112233 becomes "#112233".
 */
val Int.rgbHexString: String get() = String.format("#%06X", 0xFFFFFF and this)

/**
 * Prefers the running or paused activity with the cached id, then any running or paused one,
 * otherwise the unfinished scheduled activity that starts earliest.
 */
fun List<TiimoActivity>.findCurrentActivity(
    selectedIDFromCache: String?
): TiimoActivity? {
    val currentOrPaused =
        filter { it.state == TiimoEventState.Started || it.state == TiimoEventState.Paused }

    return currentOrPaused.find { it.instanceId == selectedIDFromCache }
        ?: find { it.state == TiimoEventState.Started || it.state == TiimoEventState.Paused }
        ?: filter { it.tiimoEventSchedulingType == ActivityType.Scheduled && it.state != TiimoEventState.Done }
            .minByOrNull { LocalDateTime.now().until(it.startTime, ChronoUnit.SECONDS) }
}

/**
 * The index field follows list position, starting at 0.
 */
fun List<ChecklistItem>.getAsCreateDto(): ChecklistForCreationDto {
    return ChecklistForCreationDto(
        this.mapIndexed { ix, it ->
            ChecklistItemForCreationDto(
                title = it.title,
                iconId = it.iconId,
                backgroundColor = it.color,
                checklistItemId = it.id,
                index = ix
            )
        }
    )
}

/**
 * BCP 47 tag of the default locale, such as "en-US".
 */
val localeString get() = Locale.getDefault().toLanguageTag()

fun isWear(ctx: Context) =
    ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)

val timeZoneTzName: String get() = TimeZone.getDefault().id
