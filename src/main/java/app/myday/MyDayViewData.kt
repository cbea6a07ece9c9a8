/*
 * Landing state with one flag, showCreateActivity, false by default.
 */
package app.myday

import subscription.LandingState

data class MyDayViewData(
    val showCreateActivity: Boolean = false
) : LandingState
