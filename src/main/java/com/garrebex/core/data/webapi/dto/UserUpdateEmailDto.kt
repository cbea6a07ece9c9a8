package com.garrebex.core.data.webapi.dto

/**
 * Wraps one new email string, and Kotlin generates no public getter for a private constructor
 * property.
 */
class UserUpdateEmailDto constructor(private val newEmail: String) {
}
