package com.garrebex.androidapp.ui.myday

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(private val provider: (() -> CreationExtras?)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null provider result wins; otherwise the owner's default extras, else the empty extras.
        return provider?.invoke() ?: lazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
