/*
 * Error reply whose three fields may each be null; c_2 gets snake_case keys.
 */
package com.garrebex.core.webapi.dto

import jd.c_2

data class ErrorDto(
    @c_2("error")
    val error: String?,

    @c_2("error_description")
    val errorDescription: String?,

    @c_2("error_uri")
    val errorUri: String?
)
