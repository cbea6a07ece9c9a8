/*
 * Resolves a ViewModel factory by preferring the lazily supplied owner's default factory and
 * falling back to the fragment's own default factory.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> Factory {
    override fun invoke(): Factory {
        // The owner is read only when invoke runs, so constructing this never forces the lazy
        // value.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
