/*
 * Collects sign-up fields, and fills in platform and language when the caller does not pass them.
 */
package com.garrebex.core.data.webapi.dto

import java.util.Locale

data class UserForCreationDto(val firstName: String,
                              val email: String,
                              val password: String,
                              val profileName: String,
                              val platform: String = "Android",
                              val language: String = Locale.getDefault().language) {
}
