/*
 * Converts whole checklists between the storage object and the plain model, passing each item to
 * the item converters and keeping item order.
 */
@file:JvmName("ChecklistKt")

package com.garrebex.core.data.model

import io.realm.kotlin.ext.realmListOf
import com.garrebex.core.storage.realm.model.ChecklistItemObject
import com.garrebex.core.storage.realm.model.ChecklistObject

fun ChecklistObject.toChecklist() = Checklist(isCollapsed, items.map(ChecklistItemObject::toChecklistItem))

fun Checklist.toChecklistObject() = ChecklistObject().apply {
    // The labeled this is needed because the new object has properties with the same names as the
    // source Checklist.
    isCollapsed = this@toChecklistObject.isCollapsed
    // Builds the storage list from the converted items
    items = realmListOf(*this@toChecklistObject.items.map(ChecklistItem::toChecklistItemObject).toTypedArray())
}
