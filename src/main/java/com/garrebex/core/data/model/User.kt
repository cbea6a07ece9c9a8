/*
 * Plain user record of a name and an email, both defaulting to empty.
 */
package com.garrebex.core.data.model

data class User(
    val name: String = "",
    val email: String = "",
)
