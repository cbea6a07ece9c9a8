/*
 * Pairs an activity id with a callback that ActivityListAdapter runs when that row binds.
 */
package app.activitylist

import com.garrebex.core.data.database.TiimoActivity

data class SpecificActivity(val activityId : String?, val onActivityPresent : ((TiimoActivity) -> Unit)?)
