/*
 * Keeps the app's primary theme colour in memory and in the default SharedPreferences, starting
 * from the stored value or DEFAULT_PRIMARY_COLOR. On a wear device the constructor fetches the
 * colour from dataLayerHelper on an IO coroutine and applies it through the primaryColor setter.
 * Off wear, the setter also forwards each new colour through dataLayerHelper.
 */
package com.garrebex.core.util

import android.content.Context
import android.preference.PreferenceManager

import androidx.core.content.edit

import com.garrebex.core.R
import com.garrebex.core.util.datalayer.DataLayerHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemeProvider(private val context: Context, private val dataLayerHelper: DataLayerHelper) {

    private var primaryColorInt: Int = DEFAULT_PRIMARY_COLOR

    /**
     * Read from the theme_options resource array once, at construction.
     */
    val availableColors = context.resources.getIntArray(R.array.theme_options).toList()

    init {
        // First, get the saved value if the value is defined, otherwise return the default value.
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        primaryColorInt = pref.getInt(PRIMARY_COLOR_KEY, DEFAULT_PRIMARY_COLOR)

        if (context.isWear()) {
            // On wear, the color comes from the phone through the data layer.
            CoroutineScope(Dispatchers.IO).launch { primaryColor = dataLayerHelper.getColorFromDataLayer() }
        }
    }

    private fun sendPrimaryColorToWear(color: Int) {
        dataLayerHelper.sendThemeColorToDataLayer(color = color)
    }

    var primaryColor: Int
        get() = primaryColorInt
        set(color) {
            primaryColorInt = color
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            // The colour is sent inside the edit block, so it goes out before the commit has been
            // written.
            pref.edit(commit = true) {
                putInt(PRIMARY_COLOR_KEY, color)

                if (!context.isWear()) {
                    sendPrimaryColorToWear(color)
                }
            }
        }
}
