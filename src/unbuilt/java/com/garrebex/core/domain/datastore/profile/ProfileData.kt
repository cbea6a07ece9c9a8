/*
 * Serializable selected-profile record whose defaults mean no profile and unmigrated.
 */
package com.garrebex.core.domain.datastore.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileData(
    val name: String = "",
    val id: String = "",
    val isMigratedToRealm: Boolean = false,
)
