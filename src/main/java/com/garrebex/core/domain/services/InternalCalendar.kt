/*
 * Holds one calendar's identity and display data. Only isSelected can change after construction.
 */
package com.garrebex.core.domain.services

data class InternalCalendar(
    val id: Long,
    val displayName: String,
    val color: Int?,
    val accountName: String,
    var isSelected : Boolean = false,
    val type: String?
)
