/*
 * Calls the wrapped function again on every invoke to get the ViewModelStoreOwner, so nothing is
 * cached here.
 */
package com.garrebex.androidapp.ui.myday

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
