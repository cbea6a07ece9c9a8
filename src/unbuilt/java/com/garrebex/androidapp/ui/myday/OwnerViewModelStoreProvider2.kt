/*
 * On each invoke, passes lazy to u0_2.a and returns the viewModelStore of the owner that call
 * gives back.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import jn.m_2

class OwnerViewModelStoreProvider2(private val lazy: m_2<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return u0_2.a(lazy).viewModelStore
    }
}
