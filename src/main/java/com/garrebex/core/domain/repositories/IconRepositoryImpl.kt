/*
 * Serves icons by combining web service calls, a local icon table reached through the DAO, and an
 * in-memory list tied to one skin color, wrapping every outcome in a Resource via ResponseHandler.
 * getIcons answers from memory when the skin color matches; otherwise it refreshes the table from
 * the network, reads it back and refills the memory list. Upload and delete reach the server
 * first, then mirror the change into the table and memory list.
 */
package com.garrebex.core.domain.repositories

import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconDao
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.util.ResponseHandler
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.util.IconCategory
import com.garrebex.core.util.Resource
import com.garrebex.core.util.getLocaleString
import java.net.UnknownHostException
import timber.log.Timber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class IconRepositoryImpl(private val webService: WebService, private val iconDao: IconDao, private val profileDataSource: ProfileDataSource) : IconRepository {
    private val responseHandler = ResponseHandler()
    /**
     * Copy of the stored icons; an empty list counts as no cache, so getIcons then goes to the
     * network.
     */
    private var cachedIcons: MutableList<Icon> = mutableListOf()
    /**
     * Skin color the cached list belongs to; starting empty makes the first getIcons call refresh.
     */
    private var cachedColor = ""

    override suspend fun deleteIcon(icon: Icon): Resource<Unit> {
        try {
            val response = webService.deleteIcon(icon.iconId)

            if (response.isSuccessful) {
                // Local copies are removed only after the server confirms, matched by CombineId in
                // both the table and the memory list.
                iconDao.deleteIcon(icon.CombineId)
                cachedIcons.removeIf { it.CombineId == icon.CombineId }
                return responseHandler.handleSuccess(Unit)
            }
            return responseHandler.handleException(Exception("${response.errorBody()}"), null)
        } catch (e: Exception) {
            return responseHandler.handleException(e, null)
        }
    }

    override suspend fun fetchKeywords(): Resource<Map<String, List<String>>> {
        try {
            val response = webService.getIconKeywords(getLocaleString())
            return responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            return responseHandler.handleException(e, null)
        }
    }

    override suspend fun getIcons(skinColor: String, searchIds: List<String>, isSearching: Boolean): Resource<List<IconCategory>> {
        // Serve from the in-memory cache when it holds icons for this skin color
        if (cachedColor == skinColor && cachedIcons.isNotEmpty()) {
            // The same iconId can appear in several categories, such as a shared icon that is also
            // recently used, so matches are deduplicated by iconId, keeping the first.
            val newIcons = if (searchIds.isNotEmpty()) {
                cachedIcons
                    .filter { searchIds.contains(it.iconId) }
                    .distinctBy { it.iconId }
                    .toMutableList()
            } else {
                // A search with no matching ids yields no results rather than every icon.
                if (isSearching) mutableListOf() else cachedIcons
            }
            return responseHandler.handleSuccess(toIconCategories(newIcons, isSearching))
        }
        try {
            // refreshIcons swallows UnknownHostException, so when offline the query below still
            // returns whatever the table already holds.
            refreshIcons(skinColor)
            val newIcons = getIconsQuery(searchIds)
            // The whole table is cached, not just the search matches, so later calls with other
            // ids can be filtered in memory.
            cachedIcons = iconDao.getAllIcons().toMutableList()
            cachedColor = skinColor
            return responseHandler.handleSuccess(toIconCategories(newIcons, isSearching))
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    override suspend fun uploadIcon(bytes: ByteArray): Resource<Icon> {
        val mediaType = "image/png".toMediaType()

        val requestFile: RequestBody = bytes.toRequestBody(mediaType)
        val uploadFile = MultipartBody.Part.createFormData("file", LocalDateTime.now().toString(), requestFile)

        try {
            val icon = webService.uploadIcon( uploadFile )
            // Uploaded icons are filed under My_icons, the category refreshIcons gives private
            // icons.
            val iconData = Icon("My_icons", icon)
            iconDao.upsert(iconData)
            cachedIcons.add(iconData)
            return responseHandler.handleSuccess(iconData)
        } catch (e: Exception) {
            return responseHandler.handleException(e, null)
        }
    }

    private fun getIconsQuery(ids: List<String>): MutableList<Icon> {
        return when {
            ids.isEmpty() -> iconDao.getAllIcons().toMutableList()
            else -> iconDao.getIcons(ids).toMutableList()
        }
    }

    private suspend fun refreshIcons(skinColor: String = "Default") {
        try {
            val sharedIcons = webService.getSharedIcons(skintone = skinColor)
            val privateIcons = webService.getPrivateIcons()
            val recentIcons = profileDataSource.getSelectedProfileId()?.let { webService.getRecentIcons(it) }

            // All three fetches finish before the wipe, so a failing request throws before any
            // stored icon is lost.
            iconDao.nuke()

            sharedIcons.forEach { iconCategoryDto ->
                val icons = iconCategoryDto.icons.map {
                    Icon(iconCategoryDto.iconCategoryId, it)
                }
                iconDao.upsert(*icons.toTypedArray())
            }

            if (privateIcons.isNotEmpty()) {  // dont refresh if things didnt load as expected
                iconDao.upsert(*privateIcons.map { Icon("My_icons", it) }.toTypedArray())
            }

            // With no selected profile the method returns here, leaving the cache fields for
            // getIcons to set.
            if (recentIcons == null) return
            if (recentIcons.isNotEmpty()) {  // dont refresh if things didnt load as expected
                iconDao.upsert(*recentIcons.map { Icon("Recently_used_icons", it) }.toTypedArray())
            }

            cachedColor = skinColor
            cachedIcons = iconDao.getAllIcons() as MutableList<Icon>
        } catch (e: UnknownHostException) {
            Timber.e(e)
            // Handle offline here
        }
    }

    private fun toIconCategories(icons: MutableList<Icon>, isSearching: Boolean): List<IconCategory> {
        if (isSearching) {
            // While searching, all matches go into one Search_results category whatever their own
            // category.
            return listOf(IconCategory("Search_results", icons))
        }
        // groupBy keeps first-appearance order: categories A, B, A yield A with two icons, then B
        // with one.
        return icons.groupBy { it.category }
            .map { IconCategory(it.key, it.value as MutableList<Icon>) }
    }
}
