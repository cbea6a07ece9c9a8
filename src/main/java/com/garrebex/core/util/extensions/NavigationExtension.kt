package com.garrebex.core.util.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Any IllegalStateException from navigate is swallowed, so navigation silently does nothing.
 */
fun NavController.navigateSafely(directions: NavDirections) {
  try {
    this.navigate(directions)
  } catch (e: IllegalStateException) {

  }
}

/**
 * Same rule for a resource id.
 */
fun NavController.navigateSafely(resId: Int) {
  try {
    this.navigate(resId)
  } catch (e: IllegalStateException) {

  }
}
