package com.garrebex.core.util

import java.util.Locale

/**
 * The device's language code ("en", "da"), as the API takes it in headers and query parameters.
 */
fun getLocaleString(): String = Locale.getDefault().language
