/*
 * Orders activities by start time, so sorting puts the earliest-starting activity first.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.TiimoActivity

class ActivitiesForDayComparator: Comparator<TiimoActivity> {
    override fun compare(a: TiimoActivity, b: TiimoActivity): Int {
        return compareValues(a.startTime, b.startTime)
    }
}
