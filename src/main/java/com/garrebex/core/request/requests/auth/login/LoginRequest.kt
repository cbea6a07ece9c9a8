/*
 * Logs in with a username and password. service() builds the login call from the two mutable
 * fields, so they must be assigned before the request runs. onFailure turns known server error
 * strings into typed failures.
 */
package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.Result
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.request.Request
import com.garrebex.core.request.errorDto
import com.garrebex.core.request.requests.auth.AuthorizationServices

import retrofit2.Response

class LoginRequest(
    private val service: AuthorizationServices
) : Request<Credentials>() {

    var username: String = ""
    var password: String = ""

    override fun onFailure(response: Response<Credentials>): Result.Failure<Credentials> {
        val errorDto = response.errorDto
        // Each known error string gets its own code and exception, and keeps the server's
        // description. For example, "force_password_reset" gives code 492 with
        // ResetPasswordException.
        when (errorDto.error) {
            "invalid_credentials" -> return Result.Failure(
                490,
                InvalidCredentialsException(response),
                errorDto.errorDescription
            )
            "invalid_grant" -> return Result.Failure(
                491,
                InvalidCredentialsException(response),
                errorDto.errorDescription
            )
            "force_password_reset" -> return Result.Failure(
                492,
                ResetPasswordException(response),
                errorDto.errorDescription
            )
        }
        // Any other error string, or a null one, falls through to the base class handling.
        return super.onFailure(response)
    }

    override fun service() = service.login(username, password)
}
