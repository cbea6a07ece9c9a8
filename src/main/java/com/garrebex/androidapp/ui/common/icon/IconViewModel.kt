/*
 * Supplies an icon picker with a list that is filtered by color and search text, and handles icon
 * upload and deletion. Changing either the color or the query runs a new repository lookup. The
 * lookup uses keywords fetched once at construction to turn query words into icon names. All work
 * runs in viewModelScope, and failures are reported through state.
 */
package com.garrebex.androidapp.ui.common.icon

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.data.database.Icon
import com.garrebex.core.domain.repositories.IconRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import timber.log.Timber
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.util.Locale

class IconViewModel(
  private val repository: IconRepository
) : TiimoViewModel() {

  var color = MutableLiveData("Default")
    private set
  private var searchQuery = MutableLiveData("")
  private val loading = MutableLiveData(true)
  val isLoading: LiveData<Boolean> = loading

  /**
   * Maps each keyword to icon names; it is filled by init and read on every search.
   */
  var keywords: Map<String, List<String>> = emptyMap()

  init {
    viewModelScope.launch {
      when (val fetch = repository.fetchKeywords()) {
        is Resource.Success -> keywords = fetch.data
        is Error -> state.setValue(fetch.exception)
      }
    }
  }

  /**
   * The inner switchMap is rebuilt for each color, so a new color re-runs the current query with
   * that color.
   */
  val icons = color.switchMap {
    loading.value = true
    val selectedColor = it
    searchQuery.switchMap {
      loading.value = true
      liveData {
        // For example, "Red  car" splits into "red", "", "car", and the filter keeps "red" and
        // "car".
        val words = it.lowercase(Locale.ROOT).split(" ").filter { it != "" && it != " " }
        // Icon names of every keyword that contains one of the query words
        val result = keywords.filter { (key, _) -> words.any { key.contains(it) } }.values.flatten()
        // The last argument is true only when the query has non-whitespace text.
        when (val icons = repository.getIcons(selectedColor, result, it.isNotBlank())) {
          is Error -> state.setValue(icons.exception)
          is Resource.Success -> emit(icons.data)
        }
        // This also runs after an Error, so loading is cleared whether or not anything was
        // emitted.
        loading.value = false
      }
    }
  }

  fun uploadBitmap(bitmap: Bitmap, onFailure: (Exception) -> Unit, onSuccess: (Any?) -> Unit) {
    viewModelScope.launch {
      loading.postValue(true)
      val output = ByteArrayOutputStream()
      // PNG is lossless, so Android ignores the quality value of 100.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
      val imageBytes = output.toByteArray()
      when (val image = repository.uploadIcon(imageBytes)) {
        is Resource.Success -> onSuccess(image.data)
        is Error -> onFailure(image.exception ?: Exception("Why does a failure not always contain an exception?"))
      }
      loading.postValue(false)
    }
  }

  fun deleteIcon(icon: Icon) {
    viewModelScope.launch {
      when (val deletion = repository.deleteIcon(icon)) {
        is Resource.Success -> Timber.i("Icon deleted")
        is Error -> state.setValue(deletion.exception)
      }
    }
  }

  fun setSearchQuery(value: String) {
    searchQuery.value = value
  }
}
