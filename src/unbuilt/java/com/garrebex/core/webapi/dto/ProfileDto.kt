/*
 * Holds a profile's id and name; SerializedName pins the JSON keys Gson uses, even if the
 * properties are renamed.
 */
package com.garrebex.core.webapi.dto

import com.google.gson.annotations.SerializedName

data class ProfileDto(
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("name")
    val name: String,
)
