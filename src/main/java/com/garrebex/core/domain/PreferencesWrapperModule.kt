/*
 * Factory that returns a new PreferenceWrapper for the given Context on every call.
 */
package com.garrebex.core.domain

import android.content.Context

class PreferencesWrapperModule {
    fun providePreferencesWrapper(context: Context): PreferenceWrapper {
        return PreferenceWrapper(context)
    }
}
