/*
 * Pairs an activity collection id with an insertionStartTime of type h_2.
 */
package com.garrebex.core.webapi.dto

import jk.h_2

data class InsertRoutineDto(
    val activityCollectionId: String,
    val insertionStartTime: h_2,
)
