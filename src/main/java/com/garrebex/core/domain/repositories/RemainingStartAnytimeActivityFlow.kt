package com.garrebex.core.domain.repositories

import bs.g_2
import bs.h_2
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
        // The calendar is queried on each source emission. Changes to the calendar alone never
        // cause an emit.
        sourceFlow.collect { activities ->
            val activitiesByDate = repository.calendarService.getEventsForDay(
                repository.context, g_2.O()
            )
                .filter {
                    // Include any "Start anytime" activities queued for later on the current day
                    it.startTime.q().o(g_2.O()) &&
                            it.state == TiimoEventState.Pending &&
                            it.startTime.n(h_2.K())
                }

            // Calendar events are appended after the source list without deduplication, so an
            // activity present in both appears twice.
            collector.emit(activities + activitiesByDate)
        }
    }
}
