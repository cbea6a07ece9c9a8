/*
 * Holds a user's profile, credentials and flags, with checks for a cleared or registered state.
 */
package com.garrebex.core.storage.datastore.user

import com.garrebex.core.data.model.Credentials

data class UserData(
    val id: String = "",
    val name: String = "",
    val mailAddress: String = "",
    val credentials: Credentials? = null,
    val showPayWall: Boolean = false,
    val showGetStarted: Boolean = false,
    val activityCount: Int = 0,
) {

    /**
     * Ignores mailAddress and flags: only id, name and credentials must be empty.
     */
    fun isCleared(): Boolean = id.isBlank() && name.isBlank() && credentials == null

    /**
     * Name may be blank here.
     */
    val isRegistered: Boolean get() = !id.isBlank() && credentials != null
}
