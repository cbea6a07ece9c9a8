/*
 * Turns API outcomes into Resource values. The companion invoke runs a suspending call and yields
 * Success or a mapped error. handleException sorts thrown exceptions by type, and
 * handleBadLoginResponse reads a failed login's error body to pick an auth exception. Error
 * subtypes are returned where Resource<T> is expected, so they are Resource subtypes. The class
 * holds no state, so invoke builds a fresh ResponseHandler for each failure.
 */
package com.garrebex.core.data.webapi.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.garrebex.core.data.webapi.dto.ErrorDto
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import java.io.IOException

class ResponseHandler {

    companion object {
        /**
         * Runs func on dispatcher and wraps its result. Any Exception thrown on the way, other than
         * a cancellation that is not a timeout, is mapped by handleException with no data.
         */
        suspend operator fun <T> invoke(
            dispatcher: CoroutineDispatcher = Dispatchers.Default,
            func: suspend () -> T
        ): Resource<T> {
            return try {
                withContext(dispatcher) {
                    Resource.Success(func())
                }
            } catch (e: TimeoutCancellationException) {
                ResponseHandler().handleException(e)
            } catch (e: CancellationException) {
                // Other cancellations propagate, so a cancelled caller coroutine stops rather than
                // getting an Error back.
                throw e
            } catch (e: Exception) {
                ResponseHandler().handleException(e)
            }
        }
    }

    fun <T> handleSuccess(data: T): Resource<T> {
        return Resource.Success(data)
    }

    /**
     * Status 401 becomes UnauthorizedException and 409 becomes UserAlreadyExistsException, both in
     * Error.Auth with no message or data. Any other status, for example 500, becomes Error.Unknown
     * carrying the given data and the original HttpException.
     */
    private fun <T> convertToServerError(
        httpException: HttpException,
        data: T?
    ): Resource<T> =
        when (httpException.code()) {
            401 -> Error.Auth(exception = UnauthorizedException())
            409 -> Error.Auth(exception = UserAlreadyExistsException())
            else -> Error.Unknown(
                message = "ServerError",
                data = data,
                exception = httpException
            )
        }

    /**
     * A null body gives null. A body that Gson cannot parse makes fromJson throw, and nothing here
     * catches it.
     */
    private fun errorBodyToDto(errorBody: ResponseBody?): ErrorDto? {
        return errorBody?.let { body ->
            Gson().fromJson(
                body.charStream(),
                ErrorDto::class.java
            )
        }
    }

    /**
     * The outcome is chosen by the error field of the parsed body. invalid_grant gives
     * InvalidPasswordOrEmailException, force_password_reset gives RequiresPasswordResetException,
     * and anything else, including a missing body, gives Error.Unknown with no exception. Data is
     * always null. The HTTP status message and the parsed ErrorDto go along in every case.
     */
    fun <T> handleBadLoginResponse(response: Response<T>): Resource<T> {
        val message = response.message()
        val errorBody = errorBodyToDto(response.errorBody())
        val errorCode = errorBody?.error
        return when (errorCode) {
            "invalid_grant" -> Error.Auth(
                message,
                null,
                InvalidPasswordOrEmailException(),
                errorBody
            )
            "force_password_reset" -> Error.Auth(
                message,
                null,
                RequiresPasswordResetException(),
                errorBody
            )
            else -> {
                Error.Unknown(
                    message,
                    null,
                    null,
                    errorBody
                )
            }
        }
    }

    fun <T> handleException(
        e: Exception,
        data: T? = null
    ): Resource<T> {
        // The order of checks matters. MalformedJsonException is an IOException, so the JSON check
        // must come before the IOException check, or a bad payload would be reported as a network
        // error.
        return when {
            e is HttpException -> convertToServerError(e, data)
            e is MalformedJsonException || e is JsonSyntaxException -> Error.Unknown(
                message = e.localizedMessage, data, e
            )
            // Any other I/O failure, such as a dropped connection, is reported as a network error
            // with its localized message.
            e is IOException -> Error.Network(
                message = e.localizedMessage, data, e
            )
            else -> Error.Unknown(
                message = e.localizedMessage, data, e
            )
        }
    }
}
