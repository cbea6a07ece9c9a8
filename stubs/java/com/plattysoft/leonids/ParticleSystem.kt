// Stand-in for LeonidsLib (com.plattysoft.leonids), which is not served here: the members the app
// calls. A one-shot burst of bitmap particles from the centre of an emitter view, drawn on a view
// laid over the activity's content and animated with a ValueAnimator for the particles' lifetime.
package com.plattysoft.leonids

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

class ParticleSystem(
    private val activity: Activity,
    private val maxParticles: Int,
    private val bitmap: Bitmap,
    private val timeToLive: Long
) {
    private var minScale = 1f
    private var maxScale = 1f
    private var minSpeed = 0f
    private var maxSpeed = 0f
    private var minAngle = 0
    private var maxAngle = 360
    private var rotationSpeed = 0f
    private var acceleration = 0f
    private var accelerationAngle = 0

    fun setScaleRange(minScale: Float, maxScale: Float) = apply { this.minScale = minScale; this.maxScale = maxScale }

    /** Speeds in pixels per millisecond, angles in degrees (0 = right, 90 = down). */
    fun setSpeedModuleAndAngleRange(speedMin: Float, speedMax: Float, minAngle: Int, maxAngle: Int) = apply {
        minSpeed = speedMin; maxSpeed = speedMax; this.minAngle = minAngle; this.maxAngle = maxAngle
    }

    /** Degrees per second. */
    fun setRotationSpeed(rotationSpeed: Float) = apply { this.rotationSpeed = rotationSpeed }

    /** Pixels per square millisecond, in the direction of the angle. */
    fun setAcceleration(acceleration: Float, angle: Int) = apply { this.acceleration = acceleration; accelerationAngle = angle }

    private class Particle(val x: Float, val y: Float, val vx: Float, val vy: Float, val scale: Float, val rotation: Float)

    fun oneShot(emitter: View?, numParticles: Int) {
        emitter ?: throw NullPointerException("emitter")
        val parent = activity.window.decorView as ViewGroup
        val location = IntArray(2).also { emitter.getLocationInWindow(it) }
        val cx = location[0] + emitter.width / 2f
        val cy = location[1] + emitter.height / 2f
        val particles = List(minOf(numParticles, maxParticles)) {
            val angle = Math.toRadians((minAngle + Random.nextInt(maxOf(1, maxAngle - minAngle))).toDouble())
            val speed = minSpeed + Random.nextFloat() * (maxSpeed - minSpeed)
            Particle(cx, cy, (speed * cos(angle)).toFloat(), (speed * sin(angle)).toFloat(),
                minScale + Random.nextFloat() * (maxScale - minScale), Random.nextFloat() * 360f)
        }
        val ax = (acceleration * cos(Math.toRadians(accelerationAngle.toDouble()))).toFloat()
        val ay = (acceleration * sin(Math.toRadians(accelerationAngle.toDouble()))).toFloat()
        val overlay = Overlay(activity, particles, ax, ay)
        parent.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ValueAnimator.ofFloat(0f, timeToLive.toFloat()).apply {
            duration = timeToLive
            interpolator = LinearInterpolator()
            addUpdateListener { overlay.time = it.animatedValue as Float; overlay.invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    parent.removeView(overlay)
                }
            })
            start()
        }
    }

    private inner class Overlay(context: Context, val particles: List<Particle>, val ax: Float, val ay: Float) : View(context) {
        var time = 0f
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val matrix = Matrix()

        override fun onDraw(canvas: Canvas) {
            // Particles here always fade linearly over their whole lifetime, whereas Leonids keeps
            // them opaque unless setFadeOut is called.
            paint.alpha = (255 * (1f - time / timeToLive)).toInt().coerceIn(0, 255)
            for (p in particles) {
                val x = p.x + p.vx * time + ax * time * time / 2
                val y = p.y + p.vy * time + ay * time * time / 2
                matrix.reset()
                matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
                matrix.postScale(p.scale, p.scale)
                matrix.postRotate(p.rotation + rotationSpeed * time / 1000f)
                matrix.postTranslate(x, y)
                canvas.drawBitmap(bitmap, matrix, paint)
            }
        }
    }
}
