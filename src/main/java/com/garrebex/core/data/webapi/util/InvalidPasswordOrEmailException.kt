/*
 * Carried inside Error.Auth when a login error body reports invalid_grant.
 */
package com.garrebex.core.data.webapi.util

class InvalidPasswordOrEmailException : Exception()
