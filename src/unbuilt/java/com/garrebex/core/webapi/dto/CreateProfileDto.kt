/*
 * Holds only the name of a profile to create.
 */
package com.garrebex.core.webapi.dto

data class CreateProfileDto(val name: String)
