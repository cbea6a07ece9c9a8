/*
 * Gson-mapped profile record whose JSON keys match its property names; only profileId has a
 * non-null type.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.SerializedName

data class ProfileDto(
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String? = null
)
