/*
 * Profile with a name; Gson maps the JSON key profileId to id.
 */
package com.garrebex.core.data.model

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("profileId")
    val id: String = "",
    val name: String = "",
)
