/*
 * Callback contract for seekbar progress in degrees, with user and completion flags.
 */
package com.garrebex.core.views

interface SeekbarChangeListener {
    fun onSeekBarChange(progressDegrees: Float, fromUser: Boolean, isComplete: Boolean)
}
