package com.garrebex.core.repositories

import com.garrebex.core.database.Icon
import com.garrebex.core.util.IconCategory
import com.garrebex.core.util.Resource

import ug.z_2

interface IconRepository {
    /** Get a list of [IconCategory] with a given skin color. */
    suspend fun getIcons(skinColor: String, searchIds: MutableList<String>, isSearching: Boolean): Resource<List<IconCategory>>

    /** Fetch the icon search keywords. */
    suspend fun fetchKeywords(): Resource<Map<String, List<String>>>

    /** Upload icon image bytes with the given mime type. */
    suspend fun uploadIcon(bytes: ByteArray, mimeType: String): Resource<Icon>

    /**
     * Takes the whole Icon rather than an id, as uploadIcon returns it.
     */
    suspend fun deleteIcon(icon: Icon): Resource<z_2>
}
