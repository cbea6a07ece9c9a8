/*
 * Parses a Retrofit response's error body into error DTOs with Gson, falling back to fixed
 * defaults.
 */
package com.garrebex.core.request

import com.google.gson.Gson
import com.garrebex.core.data.webapi.dto.CreateUserErrorDto
import com.garrebex.core.data.webapi.dto.ErrorDto
import retrofit2.Response

/**
 * A new Gson is built on every access. When Gson returns null, as it does for an empty body, the
 * fallback DTO is returned.
 */
val <T> Response<T>.createUserErrorDto: CreateUserErrorDto
    get() {
        val gson = Gson()
        return gson.fromJson(errorBody()?.charStream(), CreateUserErrorDto::class.java)
            ?: CreateUserErrorDto(null, "Unknown error", null)
    }

val <T> Response<T>.errorDto: ErrorDto
    get() {
        val gson = Gson()
        return gson.fromJson(errorBody()?.charStream(), ErrorDto::class.java)
            ?: ErrorDto("None", "Unknown error", null)
    }
