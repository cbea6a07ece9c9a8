/*
 * Saves the given activity through the fragment's shared view model, then reloads activities for
 * the current date.
 */
package com.garrebex.androidapp.ui.myday

import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel
import com.garrebex.core.data.database.TiimoActivity
import org.threeten.bp.LocalDate

internal class ScheduleActivityCoroutine(
    private val fragment: MyDayFragment,
    private val activity: TiimoActivity,
) {
    public suspend operator fun invoke() {
        fragment.daysActivitiesViewModel.updateActivity(activity)
        // Comes after the update and always uses LocalDate.now(), regardless of any date selected
        // earlier.
        fragment.daysActivitiesViewModel.loadActivitiesForDate(LocalDate.now())
    }
}
