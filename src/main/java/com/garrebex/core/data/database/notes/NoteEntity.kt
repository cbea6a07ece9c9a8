/*
 * Room entity for a note owned by a profile; index is stored in the position_index column, and the
 * icon's fields become columns prefixed with icon.
 */
package com.garrebex.core.data.database.notes

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.Icon

/**
 * Every field has a default, so NoteEntity() is an empty note whose id 0 lets Room generate the
 * key.
 */
@Entity(tableName = "Note")
data class NoteEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val ownerProfileId: String = "",
    val title: String = "",
    @ColumnInfo(name = "position_index") val index: Int = 0,
    val color: Int = 0,
    val checklistItems: List<ChecklistItem>? = null,
    @Embedded(prefix = "icon") val icon: Icon? = null,
    val isDone: Boolean = false
)
