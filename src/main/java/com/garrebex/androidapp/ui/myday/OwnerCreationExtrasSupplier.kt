/*
 * Chooses creation extras in order: the given function's result, then the lazily resolved owner's
 * defaults if it exposes them, otherwise empty extras.
 */
package com.garrebex.androidapp.ui.myday

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasSupplier(
    private val function: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The owner is resolved only when no function is given.
     */
    override fun invoke(): CreationExtras = function?.invoke() ?: ownerLazy.value.let {
        it as? HasDefaultViewModelProviderFactory
    }?.let {
        // Reached only when the owner implements HasDefaultViewModelProviderFactory.
        it.defaultViewModelCreationExtras
    } ?: CreationExtras.Empty
}
