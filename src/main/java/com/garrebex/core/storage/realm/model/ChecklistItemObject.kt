/*
 * Holds a checklist item as an embedded Realm object and fills it either from a ChecklistItem or
 * from another stored object; each update overload returns its receiver so calls can chain.
 */
package com.garrebex.core.storage.realm.model

import com.garrebex.core.data.model.ChecklistItem
import com.garrebex.core.storage.realm.model.ext.toHexColor
import io.realm.kotlin.types.EmbeddedRealmObject
import java.util.UUID

class ChecklistItemObject : EmbeddedRealmObject {

    /**
     * A fresh random UUID string, kept unless update from a ChecklistItem overwrites it with that
     * item's id.
     */
    var uniqueId: String = UUID.randomUUID().toString()

    var title: String = ""
    var iconId: String? = null
    var iconType: String? = null
    var iconUrl: String? = null
    var color: String? = null
    var isChecked: Boolean = false

    companion object {

        inline fun ChecklistItemObject.update(block: (ChecklistItemObject) -> Unit): ChecklistItemObject = also(block)

        fun ChecklistItemObject.update(item: ChecklistItem) = apply {
            this.uniqueId = item.id
            this.title = item.title
            this.iconId = item.iconId
            this.iconType = item.iconType
            this.iconUrl = item.iconUrl
            // Color is stored as hex text produced by toHexColor.
            this.color = item.color.toHexColor()
            this.isChecked = item.isChecked
        }

        /**
         * Copies every field except uniqueId, so the receiver keeps its own identity.
         */
        fun ChecklistItemObject.update(item: ChecklistItemObject) = apply {
            this.title = item.title
            this.iconId = item.iconId
            this.iconType = item.iconType
            this.iconUrl = item.iconUrl
            this.color = item.color
            this.isChecked = item.isChecked
        }
    }
}
