/*
 * Serializable holder of a user's sub and email strings.
 */
package com.garrebex.core.repository

import kotlinx.serialization.Serializable

@Serializable
data class UserId(
    val sub: String,
    val email: String
)
