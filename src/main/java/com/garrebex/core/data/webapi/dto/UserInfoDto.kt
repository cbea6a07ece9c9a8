/*
 * Holds a user's id and email, plus a shouldMigrate flag.
 */
package com.garrebex.core.data.webapi.dto

data class UserInfoDto(val userId: String,
                       val email: String,
                       val shouldMigrate: Boolean) {
}
