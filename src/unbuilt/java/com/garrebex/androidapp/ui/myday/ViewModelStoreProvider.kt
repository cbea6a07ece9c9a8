package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Calls u0_2.a with lazy on every invoke, never at construction.
 */
class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return u0_2.a(lazy).viewModelStore
    }
}
