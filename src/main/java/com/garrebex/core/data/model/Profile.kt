package com.garrebex.core.data.model

import kotlinx.serialization.SerialName

/**
 * Both fields default to empty strings, so Profile() needs no arguments.
 */
data class Profile(
    @SerialName("profileId")
    val id: String = "",
    val name: String = "",
)
