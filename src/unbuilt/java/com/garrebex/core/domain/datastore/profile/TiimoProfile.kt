/*
 * Profile id and name pair that can be built from a ProfileDto, where a null name becomes empty.
 */
package com.garrebex.core.domain.datastore.profile

import com.garrebex.core.data.webapi.dto.ProfileDto

data class TiimoProfile(
    val id: String,
    val name: String,
) {
    constructor(profileDto: ProfileDto) : this(
        id = profileDto.profileId,
        name = profileDto.name.orEmpty()
    )
}
