/*
 * Marker exception ResponseHandler attaches to auth errors with code force_password_reset.
 */
package com.garrebex.core.webapi.util

class RequiresPasswordResetException : Exception()
