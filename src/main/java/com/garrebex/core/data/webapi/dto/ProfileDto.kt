package com.garrebex.core.data.webapi.dto

import ah.c_2

/**
 * Only profileId is non-null; status may be omitted and defaults to null.
 */
data class ProfileDto(
    @c_2("profileId")
    val profileId: String,
    @c_2("name")
    val name: String?,
    @c_2("status")
    val status: String? = null
)
