/*
 * Turns a day's activity list into empty-state title and message text. Both functions classify the
 * list with getStateForDay and map each DoneState to a string resource, and NotDone maps to an
 * empty string.
 */
package com.garrebex.core.util.extensions

import android.content.Context
import com.garrebex.core.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityType

fun List<TiimoActivity>.getEmptyStateTitle(context: Context, profileName: String) =
  when (this.getStateForDay()) {
    DoneState.AllActivitiesDone -> context.getString(R.string.Well_done__0025_0040, profileName)
    DoneState.OnlyPlayActivitiesLeft -> context.getString(R.string.Nothing_ongoing_now)
    DoneState.NotDone -> ""
    DoneState.NoEventOnDate -> context.getString(R.string.Nothing_planned_yet)
  }

fun List<TiimoActivity>.getEmptyStateMessage(context: Context) = when (this.getStateForDay()) {
  DoneState.AllActivitiesDone -> context.getString(R.string.This_was_it_for_today_See_you_tomorrow)
  DoneState.OnlyPlayActivitiesLeft -> {
    // Every unfinished item here is a pending Play activity, so two pending Play items give a
    // count of 2 for the plural.
    val activitiesLeft = this.count { !it.isDone() }
    context.resources.getQuantityString(R.plurals.There_are_now_x_activities_left_for_today, activitiesLeft, activitiesLeft)
  }
  DoneState.NotDone -> ""
  DoneState.NoEventOnDate -> context.getString(R.string.Add_activities_to_your_schedule_by_clicking_on_the)
}

/**
 * The checks run in order: empty list, then all done, then whether every unfinished item is a
 * pending Play activity. One done item plus one pending Play item gives OnlyPlayActivitiesLeft.
 */
fun List<TiimoActivity>.getStateForDay(): DoneState {
  return if (this.isEmpty()) {
    DoneState.NoEventOnDate
  } else if (!this.any { !it.isDone() }) {
    DoneState.AllActivitiesDone
  } else {
    // Only pending Play activities are still open
    if (this.all {
        it.isDone() ||
            (it.tiimoEventSchedulingType == ActivityType.Play && it.state == TiimoEventState.Pending)
      }
    ) {
      DoneState.OnlyPlayActivitiesLeft
    } else {
      DoneState.NotDone
    }
  }
}
