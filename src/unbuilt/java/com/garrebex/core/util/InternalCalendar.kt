/*
 * Holds one calendar's id, name, optional colour and account; only isSelected can change.
 */
package com.garrebex.core.util

data class InternalCalendar(
    val id: Long,
    val displayName: String,
    val color: Int?,
    val accountName: String,
    var isSelected: Boolean = false
)
