/*
 * Holds a new profile's name; language falls back to the default locale's language code, read at
 * each construction.
 */
package com.garrebex.core.data.webapi.dto

import java.util.Locale

data class CreateProfileDto(
    val name: String,
    val language: String = Locale.getDefault().language
)
