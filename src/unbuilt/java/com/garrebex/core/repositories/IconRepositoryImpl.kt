/*
 * Serves icons grouped into categories from an in-memory list backed by a local icon table, and
 * reloads from the web service when the requested skin color differs from the cached one or the
 * list is empty. getIcons either slices the cached list or calls refreshIcons, which rebuilds the
 * table, and then reads the table back. Uploads and deletions update the server, the table and the
 * cached list together. Each public method returns its outcome as a Resource built by
 * ResponseHandler. cachedIcons and cachedColor are read and written as a pair, so a cache hit is
 * tied to the color last loaded.
 */
package com.garrebex.core.repositories

import com.garrebex.core.database.Icon
import com.garrebex.core.database.IconDao
import com.garrebex.core.util.IconCategory
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datastore.profile.ProfileDataStore
import com.garrebex.core.util.getLocaleString
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.util.ResponseHandler
import java.net.UnknownHostException
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class IconRepositoryImpl(
    private val webService: WebService,
    private val iconDao: IconDao,
    private val profileDataStore: ProfileDataStore
) : IconRepository {
    private val responseHandler = ResponseHandler()
    /**
     * An empty id list means no filter, so the whole table is read.
     */
    private fun getIconsQuery(ids: List<String>) =
        if (ids.isEmpty()) iconDao.getAllIcons() else iconDao.getIcons(ids)

    /**
     * Replaces the whole icon table with shared, private and recently used icons, which are stored
     * under the "My_icons" and "Recently_used_icons" categories. Only UnknownHostException is
     * caught here, and only before the table is cleared; other failures reach the caller.
     */
    private suspend fun refreshIcons(skinColor: String = "Default") {
        // Records whether nuke ran, so that a lost connection after the table is emptied is
        // rethrown to the caller.
        var cleared = false
        try {
            // Fetching before nuke means that an offline failure here leaves the previous table in
            // place.
            val response = webService.getSharedIcons(skinColor = skinColor)
            iconDao.nuke()
            cleared = true
            // Each shared icon is stored under its server category id, so one icon id can appear
            // in several categories.
            response.forEach { category ->
                iconDao.upsert(*category.icons.map { Icon(category.iconCategoryId, it) }.toTypedArray())
            }
            val privateResponse = webService.getPrivateIcons()
            if (privateResponse.isNotEmpty()) {
                iconDao.upsert(*privateResponse.map { Icon("My_icons", it) }.toTypedArray())
            }
            // Without a selected profile the cache is left untouched
            profileDataStore.getSelectedProfileId()?.let {
                val recentResponse = webService.getRecentIcons(it)
                if (recentResponse.isNotEmpty()) {
                    iconDao.upsert(*recentResponse.map { icon ->
                        Icon(
                            "Recently_used_icons",
                            icon
                        )
                    }.toTypedArray())
                }
            } ?: return
            // Reached only when a profile is selected; the cache then mirrors the rebuilt table
            // for this color.
            cachedColor = skinColor
            cachedIcons = iconDao.getAllIcons() as MutableList<Icon>
        } catch (e: UnknownHostException) {
            Timber.e(e)
            if (cleared) throw e
        }
    }

    /**
     * Search mode puts all icons in one "Search_results" category. Otherwise groupBy keeps
     * categories in the order of their first icon, e.g. icons in categories A, B, A give [A(2),
     * B(1)].
     */
    private fun toIconCategories(icons: MutableList<Icon>, isSearching: Boolean) =
        if (isSearching) listOf(IconCategory("Search_results", icons)) else
            icons.groupBy { it.category }.map { IconCategory(it.key, it.value as MutableList<Icon>) }

    /**
     * Upload and delete edit this list in place, so later cache hits show their changes without a
     * refresh.
     */
    private var cachedIcons: MutableList<Icon> = mutableListOf()

    private var cachedColor = ""

    override suspend fun getIcons(
        skinColor: String,
        searchIds: List<String>,
        isSearching: Boolean
    ): Resource<List<IconCategory>> {
        // A hit needs both the same color and a non-empty list; an empty list always forces a
        // refresh.
        if (cachedColor == skinColor && cachedIcons.isNotEmpty()) {
            val icons = when {
                // An id whose icon sits in several categories is kept once, taking the first match
                // in cache order.
                searchIds.isNotEmpty() -> cachedIcons.filter { searchIds.contains(it.iconId) }
                    .distinctBy { it.iconId }.toMutableList()
                // Searching with no ids yields one empty "Search_results" category.
                isSearching -> mutableListOf()
                else -> cachedIcons
            }
            return responseHandler.handleSuccess(toIconCategories(icons, isSearching))
        }
        try {
            // A failure here returns an error Resource and skips the table read.
            refreshIcons(skinColor)
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
        return try {
            // Only a query without searchIds replaces the cache.
            val icons: MutableList<Icon> = getIconsQuery(searchIds)
            if (searchIds.isEmpty()) {
                cachedIcons = icons
                cachedColor = skinColor
            }
            responseHandler.handleSuccess(toIconCategories(icons, isSearching))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun fetchKeywords(): Resource<Map<String, List<String>>> {
        return try {
            val keywords = webService.getIconKeywords(getLocaleString())
            responseHandler.handleSuccess(keywords)
        } catch (e: Exception) {
            responseHandler.handleException(e, null)
        }
    }

    override suspend fun uploadIcon(bytes: ByteArray, mimeType: String): Resource<Icon> {
        val requestFile = bytes.toRequestBody(mimeType.toMediaType())

        val body =
            MultipartBody.Part.createFormData("file", LocalDateTime.now().toString(), requestFile)

        return try {
            val iconResponse = webService.uploadIcon(body)
            val icon = Icon("My_icons", iconResponse)
            // The icon is filed under "My_icons" in both the table and the cache, as refreshIcons
            // does for private icons.
            iconDao.upsert(icon)
            cachedIcons.add(icon)
            responseHandler.handleSuccess(icon)
        } catch (e: Exception) {
            responseHandler.handleException(e, null)
        }
    }

    override suspend fun deleteIcon(icon: Icon): Resource<Unit> {
        return try {
            val response = webService.deleteIcon(icon.iconId)
            // A non-successful response leaves the table and cache untouched and reports the
            // status code, e.g. "404", as the exception message.
            if (response.isSuccessful) {
                iconDao.deleteIcon(icon.combineId)
                // Matches on the same combineId used for the table deletion.
                cachedIcons.removeIf { it.combineId == icon.combineId }
                responseHandler.handleSuccess(Unit)
            } else {
                responseHandler.handleException(Exception(response.code().toString()), null)
            }
        } catch (e: Exception) {
            responseHandler.handleException(e, null)
        }
    }
}
