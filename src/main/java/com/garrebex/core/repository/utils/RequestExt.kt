/*
 * Helpers that run a configuring block on a request and then return that same request as an
 * ExecutableRequest.
 */
package com.garrebex.core.repository.utils

import com.garrebex.core.request.ExecutableRequest
import com.garrebex.core.request.Request

/**
 * Runs lazyFailure only when value is false, and otherwise does nothing.
 */
private fun require(value: Boolean, lazyFailure: () -> Unit) {
    if (!value) {
        lazyFailure()
    }
}

suspend fun <R : Request<T>, T> R.with(block: suspend R.() -> Unit): ExecutableRequest<T> {
    block.invoke(this)
    return this
}

suspend fun <R : Request<T>, T, A> R.with(
    requirements: A?,
    lazyFailure: () -> Unit,
    block: suspend R.(A) -> Unit
): ExecutableRequest<T> {
    require(requirements != null, lazyFailure)
    @Suppress("UNCHECKED_CAST")
    block.invoke(this, requirements as A)
    return this
}
