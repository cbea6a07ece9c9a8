/*
 * Room entity for a downloaded icon, also serializable so it can be passed around whole. The
 * primary key joins the category and the icon id, so the same icon id can be stored once for each
 * category. NO_ICON is a placeholder row with empty fields.
 */
package com.garrebex.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.garrebex.core.webapi.dto.IconDto

import kotlinx.serialization.Serializable

const val NO_ICON_ID = "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17"

@Entity
@Serializable
data class Icon(
    @PrimaryKey val CombineId: String, // Main key of the table: category + id
    val iconId: String,
    val url: String,
    val extension: String,
    val category: String,
    val iconType: IconType
) : java.io.Serializable {
    /**
     * With category "animals" and iconId "42", CombineId becomes "animals42". A missing extension
     * becomes "", and a missing iconType becomes None.
     */
    constructor(category: String, iconDto: IconDto) : this(
        category + iconDto.iconId,
        iconDto.iconId,
        iconDto.url,
        iconDto.extension ?: "",
        category,
        iconDto.iconType ?: IconType.None
    )

    companion object {
        val NO_ICON = Icon(
            "",
            NO_ICON_ID,
            "",
            "",
            "",
            IconType.None
        )
    }
}
