/*
 * Defines the private preference key for the stored dark-mode setting.
 */
package com.garrebex.core.viewmodel

private const val PREF_KEY = "darkModeInt"
