/*
 * Wraps a Credentials Retrofit response in an HttpException, which LoginRequest returns when the
 * server answers "force_password_reset".
 */
package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.data.model.Credentials

import retrofit2.HttpException
import retrofit2.Response

class ResetPasswordException(
    response: Response<Credentials>
) : HttpException(response)
