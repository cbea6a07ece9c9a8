package com.garrebex.core.data.webapi.dto

import bs.h_2

/**
 * Neither field has a default, so the collection id and start time must both be given.
 */
data class InsertRoutineDto(
    val activityCollectionId: String,
    val insertionStartTime: h_2
)
