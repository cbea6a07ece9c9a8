package com.garrebex.core.util

import nq.b1_2
import nq.j0_2

/**
 * All three providers return the same type. The qualifiers choose which one is injected.
 */
object DispatcherModule {

    @DefaultDispatcher
    fun providesDefaultDispatcher(): j0_2 = b1_2.a()

    @IoDispatcher
    fun providesIoDispatcher(): j0_2 = b1_2.b()

    @MainDispatcher
    fun providesMainDispatcher(): j0_2 = b1_2.c()
}
