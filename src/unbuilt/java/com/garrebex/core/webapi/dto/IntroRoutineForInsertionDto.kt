/*
 * Wraps a single h_2 value, insertionTime, in its own data class.
 */
package com.garrebex.core.webapi.dto

import jk.h_2

data class IntroRoutineForInsertionDto(
    val insertionTime: h_2,
)
