package com.garrebex.core.domain

import android.graphics.Color

internal val DEFAULT_PRIMARY_COLOR = Color.parseColor("#428DFF")
/**
 * Shared key for reading and writing the saved primary color.
 */
internal const val PRIMARY_COLOR_KEY = "CUSTOM_PRIMARY_COLOR"

/**
 * Ids of the theme colours that only subscribers may pick; the first colour stays free.
 */
internal val lockedThemes = listOf("theme2", "theme3", "theme4", "theme5")
