/*
 * Returns the default ViewModel factory of the fragment's host activity, resolved only when
 * invoked, not at construction.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

public class ActivityViewModelFactorySupplier(
    private val fragment: Fragment,
) : () -> Factory {
    override operator fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
