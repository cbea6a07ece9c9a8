/*
 * Holds the error details returned when user creation fails; every field is nullable, so any
 * absent JSON key leaves null.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.SerializedName

data class CreateUserErrorDto(
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("error") val error: String?,
    @SerializedName("errorDescription") val errorDescription: String?
)
