/*
 * Returns the host activity's ViewModel store; requireActivity throws while the fragment is
 * detached.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
