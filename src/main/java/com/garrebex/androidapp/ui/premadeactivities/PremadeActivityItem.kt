/*
 * Models the rows of a premade-activity list as a closed set of three kinds: a heading for an
 * activity type, a selectable activity, and a weekly-plans entry. Heading and activity rows work
 * out their shown resources and times from the wrapped ActivityType or ActivityDto on each read
 * instead of storing them.
 */
package com.garrebex.androidapp.ui.premadeactivities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garrebex.androidapp.R
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.data.webapi.dto.ActivityType
import org.threeten.bp.LocalTime

sealed class PremadeActivityItem {
    class ActivityTypeItem(
        val activityType: ActivityType,
    ) : PremadeActivityItem() {
        @get:StringRes
        val titleRes: Int
            get() = when (activityType) {
                // As a when expression with no else branch, this must cover every ActivityType, so
                // a new type stops compilation here and in iconRes until it is mapped.
                ActivityType.Scheduled -> R.string.Heading_in_my_day_displaying_all_scheduled_activit
                ActivityType.Play -> R.string.Heading_in_my_day_view_displaying_all_flexible_act
            }

        @get:DrawableRes
        val iconRes: Int
            get() = when (activityType) {
                ActivityType.Scheduled -> R.drawable.ic_checkmark
                ActivityType.Play -> R.drawable.ic_planned_clock
            }
    }

    class ActivityItem(
        val activityTitle: String,
        val iconUrl: String,
        val iconBackgroundColor: String,
        val activity: ActivityDto,
        var selected: Boolean,
    ) : PremadeActivityItem() {
        val duration: Long get() = activity.duration.toLong()
        // Flexible (play) activities have no fixed start time
        val startDateTime: LocalTime? get() = if (activity.activityType == ActivityType.Play) null else activity.startTime.toLocalTime()
    }

    class WeeklyPlansItem(
        @StringRes val titleRes: Int = R.string.add_weekly_plans_title,
        @StringRes val descriptionRes: Int = R.string.add_weekly_plans_description,
    ) : PremadeActivityItem()
}
