/*
 * Checklist item that can be serialized both with kotlinx serialization and with Java
 * serialization. Every field is optional, and the title can be changed after creation. Equality
 * and hashing are narrowed to a subset of the fields.
 */
package com.garrebex.core.data.database

import kotlinx.serialization.Serializable

@Serializable data class ChecklistItem(
    val id: String? = null,
    var title: String? = null,
    var isChecked: Boolean = false,
    var color: String? = null,
    var iconId: String? = null,
    var iconUrl: String? = null,
    var iconType: IconType? = null,
	var activityInstanceId: String? = null,
    var activityId: String? = null
) : java.io.Serializable {
	// Equality and hashing only consider id, title, icon id, color and checked state.
	override fun equals(other: Any?): Boolean {
		// Any object that is not a ChecklistItem, null included, is unequal.
		if (other !is ChecklistItem) {
			return false
		}
		return id == other.id && title == other.title && iconId == other.iconId && color == other.color && isChecked == other.isChecked
	}

	override fun hashCode(): Int {
		// Null fields add 0. The five fields match equals, so equal items always get equal hashes,
		// even when they differ in icon type, URL or activity ids.
		var result = id?.hashCode() ?: 0
		result = result * 31 + (title?.hashCode() ?: 0)
		result = result * 31 + (color?.hashCode() ?: 0)
		result = result * 31 + (iconId?.hashCode() ?: 0)
		return result * 31 + isChecked.hashCode()
	}
}
