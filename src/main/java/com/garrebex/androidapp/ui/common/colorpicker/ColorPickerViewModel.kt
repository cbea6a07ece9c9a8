/*
 * Mirrors the colour list from the data source into LiveData for the UI. Add and remove only
 * forward the colour's value to the source. Observers see the change when the source's colors flow
 * emits again, not by a direct write here.
 */
package com.garrebex.androidapp.ui.common.colorpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrebex.core.storage.datastore.colors.ColorDataSource
import com.garrebex.core.storage.datastore.colors.TiimoColor
import kotlinx.coroutines.launch

class ColorPickerViewModel(
    private val dataSource: ColorDataSource
): ViewModel() {
    private val mutableColors = MutableLiveData<List<TiimoColor>>()
    val colors: LiveData<List<TiimoColor>> = mutableColors

    init {
        viewModelScope.launch {
            dataSource.colors.collect {
                // viewModelScope runs on the main dispatcher, so setting value directly is
                // allowed. Collection lasts until the view model is cleared.
                mutableColors.value = it
            }
        }
    }

    fun addColor(color: TiimoColor) {
        viewModelScope.launch {
            dataSource.add(color.color)
        }
    }

    fun removeColor(color: TiimoColor) {
        viewModelScope.launch {
            dataSource.remove(color.color)
        }
    }
}
