/*
 * Merges two LiveData sources through flows and emits only once both have emitted a value.
 */
package com.garrebex.core.util.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

fun <T1, T2, T3> LiveData<T1>.combine(
  other: LiveData<T2>,
  combine: suspend (T1, T2) -> T3
): LiveData<T3> =
  kotlinx.coroutines.flow.combine(this.asFlow(), other.asFlow(), combine).asLiveData()
