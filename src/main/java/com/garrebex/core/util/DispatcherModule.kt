/*
 * Supplies the Default, IO and Main coroutine dispatchers, each tagged with its own qualifier
 * annotation so the three CoroutineDispatcher providers can be told apart.
 */
package com.garrebex.core.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

object DispatcherModule {

    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
