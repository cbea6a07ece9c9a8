/*
 * Declares a plain exception type carrying no message or cause.
 */
package com.garrebex.core.webapi.util

class UnauthorizedException : Exception()
