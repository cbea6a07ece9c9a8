/*
 * Defines a contract for a request that runs as a suspending call and produces a Result.
 */
package com.garrebex.core.request

import com.garrebex.core.Result

interface ExecutableRequest<V> {
    suspend fun doRequest(): Result<V>
}
