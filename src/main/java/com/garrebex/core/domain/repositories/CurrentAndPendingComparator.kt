/*
 * Sorts activities by start time, earliest first, in the same way as ActivitiesForDayComparator.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.TiimoActivity

class CurrentAndPendingComparator : Comparator<TiimoActivity> {
    override fun compare(a: TiimoActivity, b: TiimoActivity): Int {
        return compareValues(a.startTime, b.startTime)
    }
}
