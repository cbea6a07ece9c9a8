/*
 * Callbacks for acting on a TiimoActivity (edit it, launch its action, ask to delete it) and for
 * setting a ChecklistItem; implementers supply the behavior.
 */
package com.garrebex.core.viewmodel

import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.TiimoActivity

interface DayActivityActionListener {
    fun setChecklistItem(item: ChecklistItem)
    fun editActivity(activity: TiimoActivity)
    fun launchActivityAction(activity: TiimoActivity)
    fun askDeleteActivity(activity: TiimoActivity)
}
