/*
 * Room entity for a profile with a persisted selection flag. The secondary constructor copies the
 * id and name from a ProfileDto.
 */
package com.garrebex.core.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.garrebex.core.webapi.dto.ProfileDto

@Entity
data class Profile(
    @PrimaryKey val id: String,
    val name: String?,
    @ColumnInfo(name = "selected") val selected: Boolean = false
) {
    constructor(profileDto: ProfileDto, selected: Boolean = false) : this(
        profileDto.profileId,
        profileDto.name,
        selected
    )
}
