// Stand-in for Glide's FutureTarget (Glide is not served here): a Future whose get() runs the load.
package com.bumptech.glide.request

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class FutureTarget<T>(private val load: () -> T) : Future<T> {
    private var cancelled = false
    private var done = false

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        cancelled = !done
        return cancelled
    }

    override fun isCancelled(): Boolean = cancelled

    override fun isDone(): Boolean = done

    override fun get(): T = load().also { done = true }

    override fun get(timeout: Long, unit: TimeUnit): T = get()
}
