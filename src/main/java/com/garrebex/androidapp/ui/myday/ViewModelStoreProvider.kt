package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import jn.m_2

/**
 * Calls u0_2.a with lazy on every invoke, never at construction.
 */
class ViewModelStoreProvider(private val lazy: m_2<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return u0_2.a(lazy).viewModelStore
    }
}
