/*
 * Maps a stored note to the Note model, dropping id and ownerProfileId and turning index into
 * position.
 */
@file:JvmName("NoteEntityKt")

package com.garrebex.core.data.database.notes

import com.garrebex.core.data.database.toChecklistItem
import com.garrebex.core.data.model.Checklist
import com.garrebex.core.data.model.Note

fun NoteEntity.toNote(): Note {

    // A null list gives no checklist, but an empty list still gives a Checklist carrying isDone.
    val checklist = checklistItems?.let {
        Checklist(isDone, checklistItems.map { it.toChecklistItem() })
    }

    return Note(
        title = title,
        checklist = checklist,
        icon = icon,
        position = index,
        color = color
    )
}
