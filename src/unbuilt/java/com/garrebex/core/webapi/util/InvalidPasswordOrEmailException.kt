/*
 * Marker exception ResponseHandler attaches to auth errors with code invalid_grant.
 */
package com.garrebex.core.webapi.util

class InvalidPasswordOrEmailException : Exception()
