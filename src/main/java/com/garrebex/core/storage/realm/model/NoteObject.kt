/*
 * Realm-stored note record whose primary key defaults to a random UUID string, plus two `update`
 * extensions that change an existing instance in place and return it, either through a lambda or
 * by copying another note's fields.
 */
package com.garrebex.core.storage.realm.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

open class NoteObject : RealmObject {
    companion object {
        /**
         * The block runs with this note as receiver, so its assignments change this object;
         * returning it allows chaining.
         */
        fun NoteObject.update(block: NoteObject.() -> Unit): NoteObject {
            block()
            return this
        }

        // Copies every field except the primary key from [noteObject].
        fun NoteObject.update(noteObject: NoteObject): NoteObject {
            userId = noteObject.userId
            profileId = noteObject.profileId
            title = noteObject.title
            text = noteObject.text
            iconId = noteObject.iconId
            color = noteObject.color
            checklist = noteObject.checklist
            position = noteObject.position
            return this
        }
    }

    /**
     * Each new instance gets a fresh random UUID here, and `update(noteObject)` leaves it alone,
     * so the target keeps its identity.
     */
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()

    var userId: String = ""

    var profileId: String = ""

    var title: String = ""

    var text: String? = null

    var iconId: String? = null

    var color: String? = null

    var checklist: ChecklistObject? = null

    var position: Int = 0
}
