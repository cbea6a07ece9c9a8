/*
 * Sends a create-user call built from the three mutable fields, which must be set before the call
 * is made. It turns a 400 error body into a CreateUserException failure that carries the error
 * description.
 */
package com.garrebex.core.request.requests.user.create

import com.garrebex.core.Result
import com.garrebex.core.data.webapi.dto.ProfileDto
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.request.Request
import com.garrebex.core.request.Services
import com.garrebex.core.request.createUserErrorDto
import com.garrebex.core.request.requests.auth.login.CreateUserException
import retrofit2.Call
import retrofit2.Response

/**
 * Request to create a user. Returns [ProfileDto].
 */
class CreateRequest(private val service: Services) : Request<ProfileDto>() {
    var username: String = ""
    var password: String = ""
    var name: String = ""

    override fun service(): Call<ProfileDto> {
        return service.createUser(UserForCreationDto(name, username, password, name))
    }

    override fun onFailure(response: Response<ProfileDto>): Result.Failure<ProfileDto> {
        val errorDto = response.createUserErrorDto
        // Only status 400 gets the specific failure; every other code falls back to the base
        // Request handling.
        return when (errorDto.statusCode) {
            400 -> Result.Failure(400, CreateUserException(response), errorDto.errorDescription)
            else -> super.onFailure(response)
        }
    }
}
