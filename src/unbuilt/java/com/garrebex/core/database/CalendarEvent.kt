/*
 * Room table row linking an activity id to one start or end time.
 */
package com.garrebex.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import datetime.DateTime

@Entity
data class CalendarEvent(
  val activityId: kotlin.String,
  val type: CalendarAction,
  val time: DateTime
) {

  /**
   * Room fills in the key on insert when it is zero.
   */
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0

}
