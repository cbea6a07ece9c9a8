/*
 * Wraps a Credentials Retrofit response in an HttpException, which LoginRequest returns for
 * rejected credentials or grants.
 */
package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.data.model.Credentials

import retrofit2.HttpException
import retrofit2.Response

class InvalidCredentialsException(
    response: Response<Credentials>
) : HttpException(response)
