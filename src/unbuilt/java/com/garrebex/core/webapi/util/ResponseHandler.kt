/*
 * Turns API call outcomes into Resource values: successes are wrapped as Success, error bodies are
 * read into ErrorDto and mapped by their error code, and thrown exceptions are sorted into server,
 * parsing, network or unknown errors.
 */
package com.garrebex.core.webapi.util

import com.google.gson.f_2
import com.google.gson.p_2
import com.google.gson.stream.MalformedJsonException
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.webapi.dto.ErrorDto

import java.io.IOException

import ok.j_2
import ok.t_2

import okhttp3.ResponseBody

class ResponseHandler {
    /**
     * When a() returns 401 the result is an auth error and data is dropped; any other value keeps
     * data and the exception.
     */
    private fun <T> convertToServerError(httpException: j_2, data: T?): Resource<T> {
        return when (httpException.a()) {
            401 -> Error.Auth(httpException = UnauthorizedException())
            else -> Error.Unknown("ServerError", data, httpException)
        }
    }

    private fun errorBodyToDto(errorBody: ResponseBody?): ErrorDto? {
        return errorBody?.charStream()?.let {
            f_2().i(it, ErrorDto::class.java)
        }
    }

    fun <T> handleBadResponse(response: t_2<T>): Resource<T> {
        val errorMessage = response.f()
        val errorDto = errorBodyToDto(response.d())
        // Only force_password_reset and invalid_grant become auth errors; a missing body or other
        // code, such as invalid_request, yields Unknown with the ErrorDto kept.
        return when(errorDto?.error) {
            "force_password_reset" -> Error.Auth(errorMessage, null, RequiresPasswordResetException(), errorDto)
            "invalid_grant" -> Error.Auth(errorMessage, null, InvalidPasswordOrEmailException(), errorDto)
            else -> Error.Unknown(errorMessage, null, null, errorDto)
        }
    }

    fun <T> handleException(e: Exception, data: T? = null): Resource<T> {
        // MalformedJsonException is a subclass of IOException, so it must be matched before the
        // IOException branch to be reported as Unknown rather than Network.
        return when(e) {
            is j_2 -> convertToServerError(e, data)
            is MalformedJsonException,
            is p_2 -> Error.Unknown(e.localizedMessage, data, e)
            is IOException -> Error.Network(e.localizedMessage, data, e)
            else -> Error.Unknown(e.localizedMessage, data, e)
        }
    }

    fun <T> handleSuccess(data: T): Resource<T> {
        return Resource.Success(data)
    }
}
