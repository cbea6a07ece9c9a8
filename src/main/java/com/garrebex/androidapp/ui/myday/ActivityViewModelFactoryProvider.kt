/*
 * Fetches the host activity's default ViewModel factory at invoke time, throwing if the fragment
 * is detached.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> Factory {
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
