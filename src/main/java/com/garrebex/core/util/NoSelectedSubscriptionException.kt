/*
 * Exception whose messageResourceId points to the generic unknown-error string.
 */
package com.garrebex.core.util

import com.garrebex.core.R

class NoSelectedSubscriptionException(message: String? = null) : TiimoException(message) {

    override val messageResourceId: Int = R.string.Unknown_error

}
