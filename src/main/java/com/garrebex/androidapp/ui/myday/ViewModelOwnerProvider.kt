/*
 * Forwards each invoke to the wrapped function and returns the ViewModelStoreOwner it produces
 * unchanged.
 */
package com.garrebex.androidapp.ui.myday

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
