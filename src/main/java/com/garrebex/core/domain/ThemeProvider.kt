/*
 * Holds the app's primary theme color in the default SharedPreferences and lists the selectable
 * colors from a resource array. On a phone, setting primaryColor stores the color and also sends
 * it through DataLayerHelper. On a wear device, the setter only stores it. On wear, construction
 * also starts a background load from the data layer, which writes the received color through the
 * same setter.
 */
package com.garrebex.core.domain

import android.content.Context
import android.preference.PreferenceManager
import com.garrebex.core.R
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.isWear
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemeProvider(private val context: Context, private val dataLayerHelper: DataLayerHelper) {
    private var primaryColorInt: Int

    init {
        primaryColorInt = getPrimaryColorInt()

        // On wear, load the color from the data layer
        if (isWear(context)) {
            // The coroutine runs on Dispatchers.IO without being awaited, so reads of primaryColor
            // right after construction can still return the previously stored color.
            CoroutineScope(Dispatchers.IO).launch {
                val colorIntLoaded = dataLayerHelper.getColorFromDataLayer()
                primaryColor = ColorOption("", colorIntLoaded, false)
            }
        }

    }

    val defaultColor = ColorOption(
        id = "-1",
        color = DEFAULT_PRIMARY_COLOR,
        isPremium = false
    )
    var primaryColor: ColorOption
        get() = ColorOption(
            id = "", color = getPrimaryColorInt(),
            isPremium = false
        )
        set(value) {
            val defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = defaultSharedPref.edit()
            editor.putInt("CUSTOM_PRIMARY_COLOR", value.color)
            if (!isWear(context)) {
                sendPrimaryColorToWear(value.color)
            }
            editor.commit()
        }

    private fun getPrimaryColorInt(): Int {
        val defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        return defaultSharedPref.getInt("CUSTOM_PRIMARY_COLOR", DEFAULT_PRIMARY_COLOR)

    }

    private fun sendPrimaryColorToWear(color: Int) {
            dataLayerHelper.sendThemeColorToDataLayer(color)
    }

    /**
     * Ids are one-based, so the third array entry (index 2) becomes "theme3". An entry is premium
     * when lockedThemes contains its id.
     */
    val availableColors: List<ColorOption> = context.resources
        .getIntArray(R.array.theme_options)
        .mapIndexed { index, c ->
            ColorOption(
                "theme${index + 1}",
                c,
                lockedThemes.contains("theme${index + 1}")
            )
        }
        .toList()
}
