package com.garrebex.androidapp.ui.myday

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped function on every invoke and returns the owner it yields.
 */
internal class StoreOwnerProvider(
    private val function: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = function()
}
