package com.garrebex.core.util.livedata

/**
 * A one-shot value for LiveData: getContentIfNotHandled hands it out once, peekContent always.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
