/*
 * Gives the ViewModel store of the fragment's host activity, read on each invoke rather than
 * captured once.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreSupplier(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
