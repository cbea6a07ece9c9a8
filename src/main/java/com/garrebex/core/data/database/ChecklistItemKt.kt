/*
 * Converts a stored checklist item into the model checklist item.
 */
@file:JvmName("ChecklistItemKt")

package com.garrebex.core.data.database

import android.graphics.Color

import java.util.UUID

/**
 * A new random UUID is made on each call. A null title becomes "", and a null color becomes 0. A
 * color such as "#FF0000" parses to -65536, and an unparseable one throws.
 */
fun ChecklistItem.toChecklistItem(): com.garrebex.core.data.model.ChecklistItem {
	return com.garrebex.core.data.model.ChecklistItem(
		UUID.randomUUID().toString(),
		title ?: "",
		iconId,
		iconType?.name,
		iconUrl,
		color?.let { Color.parseColor(it) } ?: 0,
		isChecked
	)
}
