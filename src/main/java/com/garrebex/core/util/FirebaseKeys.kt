/*
 * Groups constant key strings in one object, which holds a single key.
 */
package com.garrebex.core.util

object FirebaseKeys {
    const val shouldUseTiimoAuth = "use_tiimo_auth_android"
}
