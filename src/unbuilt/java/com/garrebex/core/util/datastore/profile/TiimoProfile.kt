/*
 * Holds a profile's id and name, and can be built from a ProfileDto's profileId and name.
 */
package com.garrebex.core.util.datastore.profile

import com.garrebex.core.webapi.dto.ProfileDto

data class TiimoProfile(
    val id: String,
    val name: String,
) {
    constructor(profileDto: ProfileDto) : this(profileDto.profileId, profileDto.name)
}
