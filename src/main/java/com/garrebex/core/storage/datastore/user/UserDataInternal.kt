/*
 * Serializable stored form of the user record, with credentials kept as a plain string.
 */
package com.garrebex.core.storage.datastore.user

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing a field still decodes.
 */
@Serializable
data class UserDataInternal(
    val id: String = "",
    val name: String = "",
    val mailAddress: String = "",
    val credentials: String = "",
    val showPayWall: Boolean = false,
    val showGetStarted: Boolean = false,
    val activityCount: Int = 0,
)
