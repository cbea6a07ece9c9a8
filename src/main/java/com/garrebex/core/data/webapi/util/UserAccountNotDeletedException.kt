package com.garrebex.core.data.webapi.util

/**
 * Exception with no message or cause, told apart only by its type.
 */
class UserAccountNotDeletedException : Exception()
