package com.garrebex.core.data.webapi.dto

import ah.c_2

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class CreateUserErrorDto(
    @c_2("statusCode") val statusCode: Int?,
    @c_2("error") val error: String?,
    @c_2("errorDescription") val errorDescription: String?
)
