/*
 * Feeds raw touch events to a TiimoProgressIcon and checks which progress values it reports as
 * user changes once the system cancels a drag.
 */
package com.garrebex.core.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TiimoProgressIconTest {
    @Test
    fun aDragTheSystemCancelsNoLongerMovesTheRing() {
        val ring = TiimoProgressIcon(RuntimeEnvironment.getApplication(), null)
        FrameLayout(ring.context).addView(ring)
        // A 240 by 240 layout puts the centre at (120, 120); the down at (120, 222) lands near the
        // bottom edge, and the two moves go 90 pixels left and right of the centre.
        ring.layout(0, 0, 240, 240)
        ring.draw(Canvas(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888))) // the thumb sits at the bottom, half way
        val moves = mutableListOf<Float>()
        ring.setSeekbarChangeListener { progress, fromUser, _ -> if (fromUser) moves += progress }
        fun touch(action: Int, x: Float, y: Float) =
            ring.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

        touch(MotionEvent.ACTION_DOWN, 120f, 222f)
        touch(MotionEvent.ACTION_MOVE, 30f, 120f)
        touch(MotionEvent.ACTION_CANCEL, 30f, 120f)
        touch(MotionEvent.ACTION_MOVE, 210f, 120f)

        // Only the move before ACTION_CANCEL reports a value; the move after it must report
        // nothing.
        assertEquals(listOf(270f), moves)
    }
}
