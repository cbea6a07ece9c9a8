/*
 * Orders two activities by startTime alone, delegating the comparison to a_2.a; no other field
 * affects the order.
 */
package com.garrebex.core.repositories

import com.garrebex.core.database.TiimoActivity

import java.util.Comparator

import xg.a_2

 class ActivitiesForDayStartTimeComparator : Comparator<TiimoActivity> {
    override fun compare(o1: TiimoActivity, o2: TiimoActivity): Int {
        return a_2.a(o1.startTime, o2.startTime)
    }
}
