package com.garrebex.androidapp.ui.getstarted

/**
 * The flow's steps are the view states.
 */
typealias GetStartedState = GetStartedViewState
