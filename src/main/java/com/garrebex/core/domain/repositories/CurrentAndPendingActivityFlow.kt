/*
 * Turns each list of activities from the source flow into the single activity to show as current.
 * For every upstream list it appends today's calendar events that have not yet ended. It then lets
 * findCurrentActivity choose among them, passing the id of the activity currently selected in the
 * activity data source. Calendar events are read again on each emission.
 */
package com.garrebex.core.domain.repositories

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.findCurrentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class CurrentAndPendingActivityFlow(
    private val sourceFlow: Flow<List<TiimoActivity>>,
    private val repository: ActivityRepositoryImpl,
) : Flow<TiimoActivity?> {

    override suspend fun collect(collector: FlowCollector<TiimoActivity?>) {
        sourceFlow.collect { activities ->

            val currAndFutureActivities = activities.toMutableList()

            val allActivities = repository.calendarService.getEventsForDay(
                repository.context,
                LocalDate.now()
            )

            // With now at 10:00, an event ending at 09:30 or exactly at 10:00 is dropped, while
            // one ending at 10:15 is kept.
            currAndFutureActivities +=
                allActivities.filter { it.endTime.isAfter(LocalDateTime.now()) }

            val currentActivity = currAndFutureActivities.findCurrentActivity(
                repository.activityDataSource.selectedActivity.value.id
            )

            collector.emit(currentActivity)
        }
    }
}
