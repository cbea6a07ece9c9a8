/*
 * Signals an HTTP 401. ResponseHandler wraps it in Error.Auth.
 */
package com.garrebex.core.data.webapi.util

class UnauthorizedException : Exception()
