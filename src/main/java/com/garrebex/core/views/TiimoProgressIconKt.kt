@file:JvmName("TiimoProgressIconKt")
@file:JvmMultifileClass

package com.garrebex.core.views

import androidx.databinding.BindingAdapter
import com.garrebex.core.data.database.TiimoActivity

/**
 * Binds a [TiimoActivity] to the progress icon to update its ui state.
 */
fun bindTiimoActivity(progressIcon: TiimoProgressIcon, activity: TiimoActivity?) {
    // A null activity leaves the view's current state untouched.
    activity ?: return

    progressIcon.setFromTiimoActivity(activity = activity)
}

/**
 * Sets the color of the progress circle
 */
@BindingAdapter("progressColor")
fun setProgressColor(circleSeekbar: TiimoProgressIcon, color: Int) {
    circleSeekbar.setProgressColor(color)
}

/**
 * Binds a [SeekbarChangeListener] to the progress icon to listen to user interaction with the progress icon.
 */
@BindingAdapter("seekbarChangeListener")
fun bindSeekbarChangeListener(circleSeekbar: TiimoProgressIcon, seekbarChangeListener: SeekbarChangeListener) {
    // Adapts the listener's onSeekBarChange to the function type the view stores.
    circleSeekbar.setSeekbarChangeListener(seekbarChangeListener::onSeekBarChange)
}

private const val DEFAULT_COLOR: Int = 0x00000000
