/*
 * Holds an error response whose snake_case keys error_description and error_uri map onto camelCase
 * properties; every field may be null.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("error")
    val error: String?,
    @SerializedName("error_description")
    val errorDescription: String?,
    @SerializedName("error_uri")
    val errorUri: String?
)
