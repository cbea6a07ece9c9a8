/*
 * Stores a checklist's collapsed flag and items as an embedded Realm object; the update extensions
 * overwrite both fields in place and return the receiver.
 */
package com.garrebex.core.storage.realm.model

import com.garrebex.core.data.model.Checklist
import com.garrebex.core.data.model.toChecklistItemObject
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class ChecklistObject() : EmbeddedRealmObject {
    companion object {
        fun ChecklistObject.update(item: ChecklistObject) = apply {
            isCollapsed = item.isCollapsed
            items = item.items
        }

        /**
         * Each model item goes through toChecklistItemObject and into a new RealmList that
         * replaces the existing list.
         */
        fun ChecklistObject.update(item: Checklist) = apply {
            this.isCollapsed = item.isCollapsed
            this.items = item.items
                .map { it.toChecklistItemObject() }
                .let { realmListOf(*it.toTypedArray()) }
        }

        fun ChecklistObject.update(block: ChecklistObject.() -> Unit) = apply(block)
    }

    /**
     * New checklists start collapsed.
     */
    var isCollapsed: Boolean = true

    var items: RealmList<ChecklistItemObject> = realmListOf()
}
