package com.garrebex.core.util

/**
 * The colour as "#RRGGBB"; alpha is dropped.
 */
fun Int.getRgbHexString(): String = String.format("#%06X", 0xFFFFFF and this)

