/*
 * Declares the icon operations the app relies on: deleting, uploading, keyword lookup and fetching
 * icons grouped into categories, each returning its outcome wrapped in a Resource.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.Icon
import com.garrebex.core.util.IconCategory
import com.garrebex.core.util.Resource

interface IconRepository {
    suspend fun deleteIcon(icon: Icon): Resource<Unit>
    suspend fun fetchKeywords(): Resource<Map<String, List<String>>>
    suspend fun getIcons(skinColor: String, searchIds: List<String>, isSearching: Boolean): Resource<List<IconCategory>>
    suspend fun uploadIcon(bytes: ByteArray): Resource<Icon>
}
