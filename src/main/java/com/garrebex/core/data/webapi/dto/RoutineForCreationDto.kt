/*
 * Carries a name together with a list of activity id strings.
 */
package com.garrebex.core.data.webapi.dto

data class RoutineForCreationDto (val name: String,
                                  val activityIds: List<String>) {

}
