/*
 * Main screen landing state, with both flags off by default.
 */
package app.main

import subscription.LandingState

data class MainScreenViewData(
    val showPaywall: Boolean = false,
    val showGetStarted: Boolean = false
) : LandingState
