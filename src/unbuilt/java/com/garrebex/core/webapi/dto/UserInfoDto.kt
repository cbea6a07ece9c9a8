/*
 * Pairs a user's id and email with a non-null shouldMigrate flag.
 */
package com.garrebex.core.webapi.dto

data class UserInfoDto (
        val userId : String,
        val email : String,
        val shouldMigrate : Boolean
)
