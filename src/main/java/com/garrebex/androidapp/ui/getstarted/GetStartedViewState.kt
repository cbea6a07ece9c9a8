/*
 * Lists the onboarding steps as singleton objects, so a when expression can match on them
 * exhaustively without an else branch.
 */
package com.garrebex.androidapp.ui.getstarted

sealed class GetStartedViewState {

    object IntroState : GetStartedViewState()

    object ProfileState : GetStartedViewState()

    object PermissionState : GetStartedViewState()

    object NotificationState : GetStartedViewState()

    object SplashState : GetStartedViewState()

    object GoalsState : GetStartedViewState()

}
