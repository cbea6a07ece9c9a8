/*
 * Returns the given function's extras, or the host activity's default creation extras when no
 * function is given.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
