/*
 * Returns the function's extras when a function is given, or else the host activity's default
 * creation extras.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtrasSupplier(
    private val function: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
