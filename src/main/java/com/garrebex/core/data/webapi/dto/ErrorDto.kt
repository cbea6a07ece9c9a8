package com.garrebex.core.data.webapi.dto

import ah.c_2

/**
 * All three fields are nullable, so error, description and URI may each be null.
 */
data class ErrorDto(
    @c_2("error")
    val error: String?,
    @c_2("error_description")
    val errorDescription: String?,
    @c_2("error_uri")
    val errorUri: String?
)
