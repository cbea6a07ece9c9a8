package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.data.webapi.dto.ProfileDto

import gs.j_2
import gs.t_2

/**
 * Wraps a failed response typed with ProfileDto, unlike the Credentials-typed login exceptions.
 */
class CreateUserException(
    response: t_2<ProfileDto>
) : j_2(response)
