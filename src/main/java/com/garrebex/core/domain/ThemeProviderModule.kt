/*
 * Factory that creates a new ThemeProvider from a Context and DataLayerHelper on every call.
 */
package com.garrebex.core.domain

import android.content.Context
import com.garrebex.core.util.datalayer.DataLayerHelper

class ThemeProviderModule {
    fun provideThemeProvider(context: Context, dataLayerHelper: DataLayerHelper) : ThemeProvider {
        return ThemeProvider(context, dataLayerHelper)
    }
}
