/*
 * Keeps the chosen theme color in ThemeProvider's in-memory field, mirrors it in LiveData and
 * persists each selection through ThemeDataSource. colorState recombines the access flag and the
 * selected color, and replaces a premium color with the default when SelectPopularTheme access is
 * missing. The access flag is loaded in a coroutine at init. The tracking calls report page views
 * and the current color on the IO dispatcher.
 */
package com.garrebex.androidapp.ui.common

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.domain.ColorOption
import com.garrebex.core.domain.ThemeProvider
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.storage.datastore.theme.ThemeDataSource
import com.garrebex.core.util.getRgbHexString
import com.garrebex.core.util.extensions.combine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemeViewModel(
    private val themeProvider: ThemeProvider,
    private val themeDataSource: ThemeDataSource,
    private val trackingRepository: TrackingRepository,
    private val configurationRepository: ConfigurationRepository
) : TiimoViewModel() {
    val availableColors = themeProvider.availableColors
    private val primaryColorData = MutableLiveData<ColorOption>(themeProvider.primaryColor)
    /**
     * colorState's lambda ignores this flag's value; a change only makes it check access again.
     */
    val popularThemeAccess = MutableLiveData(false)

    val primaryColorLiveData: LiveData<ColorOption>
        get() = primaryColorData

    // Falls back to the default color when a premium color is selected without access to it
    val colorState = popularThemeAccess.combine(primaryColorLiveData) { _, colorOption ->
        val hasAccess = configurationRepository.hasAccessToFeature(FeatureTypeId.SelectPopularTheme)
        // For a premium color without access, both the provider and primaryColorData are reset to
        // the default, which runs this block again with the default color.
        if (!hasAccess && colorOption.isPremium) {
            themeProvider.primaryColor = themeProvider.defaultColor
            primaryColorData.value = themeProvider.defaultColor
            themeProvider.defaultColor.color
        } else {
            colorOption.color
        }
    }

    /**
     * These read from the provider, so they reflect selectColor at once, without waiting for
     * LiveData observers.
     */
    fun getPrimaryColor(): ColorOption = themeProvider.primaryColor

    fun getPrimaryColorValue(): Int = themeProvider.primaryColor.color

    fun trackThemeClicked() {
        // Nothing is tracked while colorState has no value; the color is sent as an RGB hex
        // string.
        colorState.value?.let { color ->
            viewModelScope.launch(Dispatchers.IO) {
                trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ThemeClicked(color.getRgbHexString()))
            }
        }
    }

    fun trackThemePageViewed() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.Theme)
        }
    }

    init {
        primaryColorData.value = themeProvider.primaryColor
        loadPopularThemeAccess()
    }

    fun selectColor(colorOption: ColorOption) {
        // The in-memory theme updates at once, while persisting the color runs later in a
        // coroutine. It is set before primaryColorData, whose colorState check may reset a locked
        // color to the default at once; set after, it would store the locked color over that.
        themeProvider.primaryColor = colorOption
        primaryColorData.value = colorOption
        viewModelScope.launch {
            // The color is stored as a Compose Color built from the option's Int value.
            themeDataSource.setSelectedColor(Color(colorOption.color))
        }
    }

    fun loadPopularThemeAccess() {
        viewModelScope.launch {
            val result = configurationRepository.hasAccessToFeature(FeatureTypeId.SelectPopularTheme)
            // viewModelScope runs on the main dispatcher, where LiveData.value may be set.
            popularThemeAccess.value = result
        }
    }
}
