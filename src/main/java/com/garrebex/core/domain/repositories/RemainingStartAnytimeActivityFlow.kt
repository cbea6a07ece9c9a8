/*
 * For each list from the source flow, emits that list with today's calendar events appended,
 * keeping only events that are Pending and that start before now on a date earlier than today. The
 * calendar is queried again on every upstream emission, so the appended events track the current
 * clock.
 */
package com.garrebex.core.domain.repositories

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RemainingStartAnytimeActivityFlow(
    private val sourceFlow: Flow<List<TiimoActivity>>,
    private val repository: ActivityRepositoryImpl
) : Flow<List<TiimoActivity>> {
    override suspend fun collect(collector: FlowCollector<List<TiimoActivity>>) {
        sourceFlow.collect { activities ->
            val activitiesByDate = repository.calendarService.getEventsForDay(
                repository.context, LocalDate.now()
            )
                .filter {
                    // Include any "Start anytime" activities queued for later on the current day
                    it.startTime.toLocalDate().isBefore(LocalDate.now()) &&
                            it.state == TiimoEventState.Pending &&
                            it.startTime.isBefore(LocalDateTime.now())
                }

            // Stored activities come first and calendar events after them, with no sorting or
            // removal of duplicates.
            collector.emit(activities + activitiesByDate)
        }
    }
}
