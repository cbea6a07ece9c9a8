/*
 * Carries the email and password sent as the body of createUser.
 */
package com.garrebex.core.webapi

data class CreateUserCommand(val email: String, val password: String)
