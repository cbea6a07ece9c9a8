/*
 * Holds the current landing step, which starts at Introduction.
 */
package com.garrebex.androidapp.ui.authorization.landing

import subscription.ViewState

internal data class LandingViewState(
    val state: LandingState = LandingState.Introduction(),
) : ViewState
