/*
 * Holds the sign-up details for a new user.
 */
package com.garrebex.core.webapi.dto

/**
 * Callers that leave out platform get "Android".
 */
data class UserForCreationDto (
        val firstName : String,
        val email : String,
        val password : String,
        val profileName : String,
        val platform: String = "Android"
)
