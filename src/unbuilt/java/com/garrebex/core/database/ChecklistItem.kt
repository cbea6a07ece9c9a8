/*
 * Checklist entry that supports both kotlinx and Java serialization; equals and hashCode compare
 * only id, title, icon id, color and checked state, so the icon URL, icon type and activity links
 * never affect equality.
 */
package com.garrebex.core.database

import kotlinx.serialization.Serializable

@Serializable
data class ChecklistItem(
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

  override fun equals(other: Any?): Boolean {
    if (other is ChecklistItem) {
      return id == other.id &&
          title == other.title &&
          iconId == other.iconId &&
          color == other.color &&
          isChecked == other.isChecked
    }

    return false
  }

  /**
   * Uses the same five fields as equals so equal items hash alike; null fields hash to zero
   * through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + color.hashCode()
    result = 31 * result + iconId.hashCode()
    result = 31 * result + isChecked.hashCode()

    return result
  }
}
