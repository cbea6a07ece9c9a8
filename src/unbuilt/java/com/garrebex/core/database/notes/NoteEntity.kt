/*
 * Room entity for a profile's note: title, ordering index, color, optional checklist and icon, and
 * done flag. Every field has a default, so NoteEntity() builds an empty note.
 */
package com.garrebex.core.database.notes

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.Icon

@Entity
data class NoteEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val ownerProfileId: String = "",
    val title: String = "",
    val index: Int = 0,
    val color: Int = 0,
    val checklistItems: List<ChecklistItem>? = null,
    @Embedded(prefix = "icon") val icon: Icon? = null,
    val isDone: Boolean = false,
)
