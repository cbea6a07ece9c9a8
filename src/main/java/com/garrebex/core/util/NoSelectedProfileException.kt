/*
 * Exception whose messageResourceId points to the no-selected-profile error string.
 */
package com.garrebex.core.util

import com.garrebex.core.R

class NoSelectedProfileException(message: String? = null) : TiimoException(message) {
    override val messageResourceId: Int = R.string.error_no_selected_profile

}
