/*
 * Copies a Note field by field into a new Realm NoteObject so it can be stored.
 */
@file:JvmName("NoteKt")

package com.garrebex.core.data.model

import com.garrebex.core.storage.realm.model.NoteObject
import com.garrebex.core.storage.realm.model.ext.toHexColor

fun Note.toNoteObject() = NoteObject().apply {
    _id = this@toNoteObject.id
    userId = this@toNoteObject.userId
    profileId = this@toNoteObject.profileId
    title = this@toNoteObject.title
    // The note's description is stored in the object's text field.
    text = this@toNoteObject.description
    // A null icon leaves iconId null.
    iconId = this@toNoteObject.icon?.iconId
    // The Int color is stored in the form returned by toHexColor.
    color = this@toNoteObject.color.toHexColor()
    checklist = this@toNoteObject.checklist?.toChecklistObject()
    position = this@toNoteObject.position
}
