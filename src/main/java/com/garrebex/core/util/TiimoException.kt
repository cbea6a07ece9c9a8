/*
 * Base exception whose subclasses supply a string resource ID for their message.
 */
package com.garrebex.core.util

abstract class TiimoException(
    message: String? = null,
) : Exception(message) {
    abstract val messageResourceId: Int
}
