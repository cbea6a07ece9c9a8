/*
 * Collects the path strings and payload keys used for messages between devices. Paths holds the
 * message paths, and ActivityActionPaths holds the per-action paths that DataLayerWrapper picks
 * for each ActivityAction. The upper-case constants are payload keys.
 */
package com.garrebex.core.util

object DataLayerKeys {

    object Paths {
        const val pref_path = "/preference"
        const val currentActivityPath = "/current_activity"
        const val currentProfilePath = "/current_profile"
        const val report_error_path = "/error"
        /**
         * This has the same value as currentProfilePath, so messages sent under either name arrive
         * on the same path.
         */
        const val current_profile_path = "/current_profile"
        const val start_activity_path = "/start_activity"
        const val authToken = "/auth/token"
        const val auth = "/auth"
        const val today_activities = "/today_activities"
        const val day_activity_path = "/days_activities"
        const val end_activity_path = "/end_activity"
        const val logout_path = "/logout"
        const val check_path = "/check"
        const val uncheck_path = "/uncheck"
        const val colorPath = "/color"

        object ActivityActionPaths {
            const val start = "/start"
            const val pause = "/pause"
            const val resume = "/resume"
            /**
             * The value ends in 's' although the name does not, so any code that matches on the
             * path must use this exact string.
             */
            const val reset = "/resets"
            const val restart = "/restart"
            const val end = "/end"
        }
    }

    const val PROFILE_ID_KEY = "PROFILE_ID"
    const val PROFILE_NAME_KEY = "PROFILE_NAME"
    const val PROFILE_KEY = "PROFILE"
    const val ACTIVITY_KEY = "CURRENT_ACTIVITY"
    /**
     * These three repeat values found in Paths, so each pair only stays interchangeable while both
     * are changed together.
     */
    const val currentActivityPath = "/current_activity"
    const val currentProfilePath = "/current_profile"
    const val logout_path = "/logout"
    const val TIME_KEY = "TIME"
    const val pref_time_path = "/before_time"
    const val DAY_ACTIVITY_KEY = "DAY_ACTIVITY"
    const val COLOR_KEY = "COLOR"

    const val AUTH_KEY = "AUTH"
}
