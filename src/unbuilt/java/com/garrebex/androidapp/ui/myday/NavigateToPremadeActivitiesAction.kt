/*
 * Navigates the activity-level container through the global action to the premade activities
 * fragment.
 */
package com.garrebex.androidapp.ui.myday

import androidx.navigation.Navigation
import com.garrebex.androidapp.R

internal class NavigateToPremadeActivitiesAction(
    private val fragment: MyDayFragment,
) : () -> Unit {
    override fun invoke() {
        // findNavController throws if that view has no navigation controller set.
        Navigation.findNavController(
            fragment.requireActivity(),
            R.id.fragmentContainerView,
        ).navigate(
            R.id.global_to_addPremadeActivitiesFragment,
        )
    }
}
