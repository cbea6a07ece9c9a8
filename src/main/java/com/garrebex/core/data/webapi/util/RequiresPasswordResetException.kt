/*
 * Carried inside Error.Auth when a login error body reports force_password_reset.
 */
package com.garrebex.core.data.webapi.util

class RequiresPasswordResetException : Exception()
