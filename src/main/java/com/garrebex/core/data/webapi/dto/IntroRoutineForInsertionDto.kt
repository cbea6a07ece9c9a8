package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime

/**
 * Carries a single value: the insertion time, typed as LocalDateTime.
 */
data class IntroRoutineForInsertionDto(
    val insertionTime: LocalDateTime
)
