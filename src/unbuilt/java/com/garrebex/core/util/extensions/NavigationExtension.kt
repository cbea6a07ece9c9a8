package com.garrebex.core.util.extensions

import k6.r_2
import k6.y_2

/**
 * Any IllegalStateException from Z is swallowed, so navigation silently does nothing.
 */
fun r_2.navigateSafely(directions: y_2) {
  try {
    this.Z(directions)
  } catch (e: IllegalStateException) {

  }
}

/**
 * Same rule for a resource id passed to R.
 */
fun r_2.navigateSafely(resId: Int) {
  try {
    this.R(resId)
  } catch (e: IllegalStateException) {

  }
}
