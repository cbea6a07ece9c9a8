/*
 * Draws an icon bitmap for a given color. Non-user icons are drawn over a circle, and user icons
 * fill the whole view. display() records the icon and color, clears the bitmap and, for a valid
 * URL, starts a background Glide load whose result is posted back to the UI thread. onDraw()
 * paints whatever bitmap is present at that moment. onSizeChanged() computes the centered
 * rectangle that non-user bitmaps are scaled into. clear() resets the shared state and redraws.
 */
package com.garrebex.core.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import com.bumptech.glide.Glide
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconType
import com.garrebex.core.util.IconUrl
import java.util.concurrent.ExecutionException
import kotlin.concurrent.thread
import logging.Logger

class TiimoIconView : View {
    /**
     * Icon from the last display() call. Posted load results are compared against it, so a bitmap
     * for a superseded icon is dropped.
     */
    private var currentIcon: Icon? = null

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = defaultColor
    }

    private val transparentPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    /**
     * Target for non-user bitmaps, replaced on every size change.
     */
    private var centerRect = Rect(0, 0, width, height)

    var bitmap: Bitmap? = null
    /**
     * Fraction of the view width given to the centered bitmap. It is read only in onSizeChanged(),
     * so a change takes effect at the next resize.
     */
    var iconSizePercentage: Double = 0.5
    /**
     * onDraw() uses this to choose between the colored and the transparent circle.
     */
    private var lastColor = Color.parseColor("#ebebf1")

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    fun clear() {
        bitmap = null
        currentIcon = null
        backgroundPaint.color = defaultColor
        invalidate()
    }

    fun display(icon: Icon, color: Int? = Color.TRANSPARENT) {
        backgroundPaint.color = color ?: Color.TRANSPARENT
        if (color == null) {
            Logger.info("null")
        }

        // Passing the same icon and color again skips the reload, though the background paint
        // above is still updated.
        if (color != lastColor || currentIcon != icon) {
            lastColor = color ?: Color.TRANSPARENT
            currentIcon = icon
            // Icons with this fixed id (the one the binding functions fall back to) or with an
            // invalid URL get no bitmap.
            if (icon.iconId != "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17" && URLUtil.isValidUrl(icon.url)) {
                val iconUrl = IconUrl(icon)
                // Cleared first so the previous icon's bitmap is not drawn while the new one
                // loads.
                bitmap = null
                // Icon bitmaps are fetched synchronously, so the load runs on a background thread
                thread {
                    try {
                        val requestBuilder = Glide.with(this@TiimoIconView).asBitmap().load(iconUrl)
                        if (icon.iconType == IconType.UserIcon) {
                            requestBuilder.circleCrop()
                        }
                        // submit().get() blocks until Glide delivers, hence the worker thread; the
                        // result is posted back to the UI thread.
                        val loaded = requestBuilder.submit().get()
                        post {
                            if (currentIcon == icon) {
                                bitmap = loaded
                                invalidate()
                            }
                        }
                    } catch (e: ExecutionException) {
                        // A failed load is only logged, and the bitmap stays null from the reset
                        // above.
                        Logger.error(e)
                    } catch (e: IllegalArgumentException) {
                        Logger.error(e)
                        post {
                            Toast.makeText(context, "Hit error loading icon", Toast.LENGTH_SHORT).show()
                            if (currentIcon == icon) {
                                bitmap = null
                            }
                        }
                    }
                }
            } else {
                bitmap = null
            }
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (currentIcon?.iconType == IconType.UserIcon) {
            bitmap?.let {
                // User icons are stretched over the clip bounds, with no circle behind them.
                canvas.drawBitmap(it, null, canvas.clipBounds, bitmapPaint)
            }
        } else {
            if (lastColor != Color.TRANSPARENT) {
                // The radius is half the width, so a view that is not square gets a circle sized
                // by its width alone.
                canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, canvas.width / 2f, backgroundPaint)
            } else {
                canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, canvas.width / 2f, transparentPaint)
            }
            bitmap?.let {
                canvas.drawBitmap(it, null, centerRect, bitmapPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For w = 200, h = 200 and 0.5, the bitmap spans 100 pixels, so padding is (200 - 100) / 2
        // = 50, giving Rect(50, 50, 150, 150). The padding comes from the width only but is
        // applied to the height too.
        super.onSizeChanged(w, h, oldw, oldh)
        (w - (w * iconSizePercentage).toInt()).div(2).let { padding ->
            centerRect = Rect(padding, padding, (w - padding), (h - padding))
        }
    }

    companion object {
        val defaultColor = Color.TRANSPARENT
    }
}
