/*
 * Converts checklist items between the storage object and the plain model field by field, changing
 * color with toColor when reading and toHexColor when writing.
 */
@file:JvmName("ChecklistItemKt")

package com.garrebex.core.data.model

import com.garrebex.core.storage.realm.model.ChecklistItemObject
import com.garrebex.core.storage.realm.model.ext.toColor
import com.garrebex.core.storage.realm.model.ext.toHexColor

/**
 * Arguments are positional, so their order must match ChecklistItem's constructor, with uniqueId
 * becoming id.
 */
fun ChecklistItemObject.toChecklistItem() = ChecklistItem(
    uniqueId, title, iconId, iconType, iconUrl, color.toColor(), isChecked
)

fun ChecklistItem.toChecklistItemObject() = ChecklistItemObject().apply {
    // The labeled this reads the source item; because both types share property names, a bare
    // title = title would assign the new object's field to itself.
    uniqueId = this@toChecklistItemObject.id
    title = this@toChecklistItemObject.title
    iconId = this@toChecklistItemObject.iconId
    iconType = this@toChecklistItemObject.iconType
    iconUrl = this@toChecklistItemObject.iconUrl
    color = this@toChecklistItemObject.color.toHexColor()
    isChecked = this@toChecklistItemObject.isChecked
}
