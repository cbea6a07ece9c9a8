package com.garrebex.androidapp.ui.myday

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the lazily resolved owner's ViewModel store, and resolves the owner only when invoke is
 * called.
 */
internal class OwnerViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
