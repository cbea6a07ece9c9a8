/*
 * A sealed family of failed Resource results. Each one passes its optional message and partial
 * data up to Resource, and it also keeps the exception and the error DTO. Network, Auth and
 * Unknown differ only in type, which names the cause of the failure.
 */
package com.garrebex.core.util

import com.garrebex.core.data.webapi.dto.ErrorDto

sealed class Error<T>(
    message: String? = null, data: T? = null,
    val exception: Exception? = null, val errorDto: ErrorDto? = null
) : Resource<T>(data = data, message = message) {

    class Network<T>(
        message: String? = null, data: T? = null,
        exception: Exception? = null, errorDto: ErrorDto? = null
    ) : Error<T>(
        message = message,
        data,
        exception,
        errorDto
    )

    class Auth<T>(
        message: String? = null, data: T? = null,
        exception: Exception? = null, errorDto: ErrorDto? = null
    ) : Error<T>(
        message = message,
        data,
        exception,
        errorDto
    )

    class Unknown<T>(
        message: String? = null, data: T? = null,
        exception: Exception? = null, errorDto: ErrorDto? = null
    ) : Error<T>(
        message = message,
        data,
        exception,
        errorDto
    )

    /**
     * NoData takes no arguments, so its message, data, exception and errorDto are always null.
     */
    class NoData<T> : Error<T>()
}
