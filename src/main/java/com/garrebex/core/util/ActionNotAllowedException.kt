/*
 * Exception with an optional message whose messageResourceId points at the generic error string.
 */
package com.garrebex.core.util

import com.garrebex.core.R

class ActionNotAllowedException(message: String? = null): TiimoException(message) {
    override val messageResourceId: Int = R.string.An_error_occurred
}
