/*
 * Picks the ViewModel factory for a lazily supplied owner. The owner's own default factory is used
 * when it has one, and the fragment's default factory otherwise.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> Factory {
    override fun invoke(): Factory {
        // Reads the lazy owner at call time rather than at construction.
        val owner = ownerLazy.value
        // An owner that is only a ViewModelStoreOwner, without a default factory, falls through to
        // the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
