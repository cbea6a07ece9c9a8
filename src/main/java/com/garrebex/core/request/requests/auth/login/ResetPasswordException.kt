package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.data.model.Credentials

import gs.j_2
import gs.t_2

/**
 * Used for the force_password_reset error, reported with code 492.
 */
class ResetPasswordException(
    response: t_2<Credentials>
) : j_2(response)
