/*
 * Treats two activity lists as equal only when they have the same size and isEqualTo matches the
 * activities at each index. Any change in order therefore counts as a difference.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.isEqualTo

object RemainingActivitiesEquality : (List<TiimoActivity>, List<TiimoActivity>) -> Boolean {
    override fun invoke(
        oldList: List<TiimoActivity>,
        newList: List<TiimoActivity>
    ): Boolean =
        oldList.size == newList.size &&
            oldList.withIndex().all { (index, oldActivity) ->
                oldActivity.isEqualTo(newList[index])
            }
}
