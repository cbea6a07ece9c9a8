/*
 * Navigates the activity's main container to the destination built by MainScreenDirections.
 */
package com.garrebex.androidapp.ui.myday

import androidx.navigation.Navigation
import com.garrebex.androidapp.R
import app.main.MainScreenDirections

internal class NavigateToDestinationAction(
    private val fragment: MyDayFragment,
) : () -> Unit {
    override fun invoke() {
        // Finds the controller on the activity's fragmentContainerView, not this fragment's own
        // host, so navigation runs at activity level.
        Navigation.findNavController(
            fragment.requireActivity(),
            R.id.fragmentContainerView,
        ).navigate(
            MainScreenDirections.destination(),
        )
    }
}
