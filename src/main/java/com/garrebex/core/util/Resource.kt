package com.garrebex.core.util

/**
 * Result of a repository call: Success with its data, or one of the Error variants.
 */
sealed class Resource<out T>(open val data: T? = null, val message: String? = null) {
    class Success<T>(override val data: T) : Resource<T>(data = data)
}
