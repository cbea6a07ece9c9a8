package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.u0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import i4.a_2
import kotlin.Lazy

class CreationExtrasProvider(private val provider: (() -> a_2?)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> a_2 {
    override fun invoke(): a_2 {
        // A non-null provider result wins; otherwise the owner's default extras, else a_2.a_3.
        return provider?.invoke() ?: u0_2.a(lazy).let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                a_2.a_3
            }
        }
    }
}
