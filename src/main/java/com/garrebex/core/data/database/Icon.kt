/*
 * Room entity and serializable record for one icon, built either directly or from an IconDto, with
 * a missing extension or type defaulted.
 */
package com.garrebex.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrebex.core.data.webapi.dto.IconDto
import kotlinx.serialization.Serializable

@Entity("icon")
@Serializable
data class Icon (
    @PrimaryKey
    val CombineId: String,
    val iconId: String,
    val url: String,
    val extension: String,
    val category: String,
    val iconType: IconType,
) : java.io.Serializable {
    /**
     * CombineId joins category and iconId, e.g. "food" + "42" gives "food42", so one icon id can
     * have a row per category.
     */
    constructor(category: String, iconDto: IconDto): this(
        category = category,
        iconId = iconDto.iconId,
        url = iconDto.url,
        extension = iconDto.extension ?: "",
        iconType = iconDto.iconType ?: IconType.None,
        CombineId = category + iconDto.iconId
    )

    companion object {
        val NO_ICON = Icon("", NO_ICON_ID, "", "", "", IconType.None)
    }
}
