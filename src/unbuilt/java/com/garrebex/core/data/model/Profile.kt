package com.garrebex.core.data.model

import serialization.FieldName

/**
 * Both fields default to empty strings, so Profile() needs no arguments.
 */
data class Profile(
    @FieldName("profileId")
    val id: String = "",
    val name: String = "",
)
