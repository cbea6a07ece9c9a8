/*
 * Looks up the host activity's default ViewModel factory on each call, so the fragment must be
 * attached then.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

public class ActivityViewModelFactoryGetter(
    private val fragment: Fragment,
) : () -> Factory {
    /**
     * requireActivity throws if the fragment is detached at call time.
     */
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
