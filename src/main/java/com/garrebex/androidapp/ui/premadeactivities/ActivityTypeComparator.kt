/*
 * Orders activities by activity type, highest first; because the arguments are swapped, activities
 * with a null type sort last.
 */
package com.garrebex.androidapp.ui.premadeactivities

import com.garrebex.core.data.webapi.dto.ActivityDto

class ActivityTypeComparator : Comparator<ActivityDto> {
    override fun compare(a: ActivityDto, b: ActivityDto): Int {
        return compareValues(b.activityType, a.activityType)
    }
}
