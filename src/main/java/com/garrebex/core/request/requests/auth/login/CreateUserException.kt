/*
 * Wraps a Retrofit response typed to ProfileDto in an HttpException, so callers can catch it by
 * type.
 */
package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.data.webapi.dto.ProfileDto

import retrofit2.HttpException
import retrofit2.Response

class CreateUserException(
    response: Response<ProfileDto>
) : HttpException(response)
