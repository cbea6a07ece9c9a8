package com.garrebex.core.data.webapi.util

/**
 * Signals an HTTP 409. ResponseHandler wraps it in Error.Auth.
 */
class UserAlreadyExistsException : Exception()
