/*
 * Carries the name for a new routine and the ids of its activities.
 */
package com.garrebex.core.webapi.dto

data class RoutineForCreationDto (
        val name : String,
        val activityIds : List<String>
)
