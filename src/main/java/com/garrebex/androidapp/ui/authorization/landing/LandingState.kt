/*
 * Lists the landing flow steps the screen switches on.
 */
package com.garrebex.androidapp.ui.authorization.landing

internal sealed class LandingState {
    class Introduction : LandingState()
    class Questionnaire : LandingState()
    class Closed : LandingState()
    class Loading(val loading: Boolean = false) : LandingState()
}
