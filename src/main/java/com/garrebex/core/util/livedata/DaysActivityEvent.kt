/*
 * Signals from the day view; cases about one activity carry its TiimoActivity, and OpenNotesForDay
 * carries a LocalDate.
 */
package com.garrebex.core.util.livedata

import org.threeten.bp.LocalDate
import com.garrebex.core.data.database.TiimoActivity

sealed class DaysActivityEvent {

    data class ActionLaunched(val tiimoActivity: TiimoActivity) : DaysActivityEvent()

    data class AskDeleteActivity(val tiimoActivity: TiimoActivity) : DaysActivityEvent()

    data class AskToMoveActivityToToday(val tiimoActivity: TiimoActivity) : DaysActivityEvent()

    data class OpenNotesForDay(val date: LocalDate) : DaysActivityEvent()

    /**
     * A plain class, not an object or data class, so every instance is distinct and compares by
     * identity.
     */
    class CreateWeeklyPlan : DaysActivityEvent()

    object CreateRoutine : DaysActivityEvent()

    data object OpenCreate : DaysActivityEvent()

    object DisplayDateSelect : DaysActivityEvent()

    data class EditActivity(val tiimoActivity: TiimoActivity) : DaysActivityEvent()

}
