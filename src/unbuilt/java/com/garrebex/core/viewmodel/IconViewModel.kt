/*
 * Exposes icon categories as LiveData that reload through the repository whenever the skin color
 * or search query changes, and also deletes and uploads icons. Keyword groups fetched once at
 * construction widen a search: query words pick groups by key, and the groups' words go to the
 * repository. Every repository failure is posted to exception.
 */
package com.garrebex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.garrebex.core.database.Icon
import com.garrebex.core.repositories.IconRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.IconCategory
import com.garrebex.core.util.Resource
import kotlinx.coroutines.launch

class IconViewModel(internal val iconRepository: IconRepository) : TiimoViewModel() {


    private val mSearchQuery = MutableLiveData("")
    var searchQuery: String
        get() = mSearchQuery.value ?: ""
        set(value) = mSearchQuery.postValue(value)

    /**
     * Success is only logged, and the icons list is not reloaded here.
     */
    fun deleteIcon(icon: Icon) {
        viewModelScope.launch {
            val result = iconRepository.deleteIcon(icon)
            if (result is Resource.Success) {
                rk.a.e("Icon deleted")
            } else if (result is Error) {
                exception.postValue(result.exception)
            }
        }
    }

    suspend fun uploadIcon(bytes: ByteArray, mimeType: String): Icon? {
        // Returns the uploaded icon, or null once the error has been posted.
        return when (val result = iconRepository.uploadIcon(bytes, mimeType)) {
            is Resource.Success -> result.data
            is Error -> {
                exception.postValue(result.exception)
                null
            }
        }
    }

    /**
     * Starts true, is set true on each skin color change and false after each load, even a failed
     * one.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Empty until the init fetch succeeds, so earlier searches match no keyword groups.
     */
    var keywords: Map<String, List<String>> = mapOf()

    init {
        viewModelScope.launch {
            when (val result = iconRepository.fetchKeywords()) {
                is Resource.Success -> keywords = result.data
                is Error -> exception.postValue(result.exception)
            }
        }
    }

    var skinColor = MutableLiveData("Default")

    /**
     * Each skin color change builds a new query mapping, and each query change inside it starts a
     * new load.
     */
    val icons: LiveData<List<IconCategory>> = Transformations.switchMap(skinColor) { skinColor ->
        _isLoading.postValue(true)
        Transformations.switchMap(mSearchQuery) { query ->
            liveData {

                // Collect the keyword groups whose key contains any word of the query
                val queries = query.lowercase().split(" ").filter { it != "" && it != " " }
                // For example, "Red car" gives ["red", "car"], so a key "carrot" matches through
                // "car".
                val keywords = this@IconViewModel.keywords.filter { entry ->
                    queries.any { entry.key.contains(it) }
                }.flatMap { it.value }
                // On Error nothing is emitted, so observers keep the last list.
                when (val result = iconRepository.getIcons(skinColor, keywords, query.isNotBlank())) {
                    is Error -> exception.postValue(result.exception)
                    is Resource.Success -> emit(result.data)
                }

                _isLoading.postValue(false)
            }
        }
    }
}
