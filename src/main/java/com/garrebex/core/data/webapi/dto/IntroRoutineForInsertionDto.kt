package com.garrebex.core.data.webapi.dto

import bs.h_2

/**
 * Carries a single value: the insertion time, typed as h_2.
 */
data class IntroRoutineForInsertionDto(
    val insertionTime: h_2
)
