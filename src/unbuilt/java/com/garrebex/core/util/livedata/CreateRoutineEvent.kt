package com.garrebex.core.util.livedata

/** One-time events for creating a routine */
sealed class CreateRoutineEvent {
    /**
     * A singleton with no payload, so every emission is the same instance.
     */
    object StartRoutine : CreateRoutineEvent()
}
