/*
 * Carries a list of suggestion strings from the web API.
 */
package com.garrebex.core.data.webapi.dto

data class AISuggestionDto(
    val items: List<String>
)
