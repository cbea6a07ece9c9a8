package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.data.model.Credentials

import gs.j_2
import gs.t_2

/**
 * LoginRequest uses this for two error strings; codes 490 and 491 tell them apart.
 */
class InvalidCredentialsException(
    response: t_2<Credentials>
) : j_2(response)
