/*
 * Holds a profile's id and name, built directly or from a ProfileDto whose null name becomes
 * empty.
 */
package com.garrebex.core.storage.datastore.profile

import com.garrebex.core.data.webapi.dto.ProfileDto

data class TiimoProfile(val id: String = "", val name: String = "") {
    constructor(profileDto: ProfileDto) : this(profileDto.profileId, profileDto.name.orEmpty())
}
