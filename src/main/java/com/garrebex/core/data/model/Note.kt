/*
 * Note with owner ids, text, optional icon and checklist, color and list position; the id defaults
 * to a fresh random UUID for each instance.
 */
package com.garrebex.core.data.model

import com.garrebex.core.data.database.Icon
import java.util.UUID

data class Note(
    val id: String = UUID.randomUUID().toString(),
    val userId: String = "",
    val profileId: String = "",
    val title: String = "",
    val description: String = "",
    val icon: Icon? = null,
    val color: Int = 0,
    val checklist: Checklist? = null,
    val position: Int = 0,
)
