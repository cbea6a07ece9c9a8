/*
 * Holds the current onboarding step, which starts at SplashState, plus a profile string.
 */
package com.garrebex.androidapp.ui.getstarted

import subscription.LandingState

data class GetStartedViewData(
    val state: GetStartedViewState = GetStartedViewState.SplashState,
    val profile: String = "",
) : LandingState
