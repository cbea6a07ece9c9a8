/*
 * Draws a square, circular progress ring with a turning thumb and a centered icon, and turns drags
 * along the ring into progress values in degrees. Progress comes either from an activity's
 * percentage or from touch. ACTION_DOWN near the thumb starts a drag, and each ACTION_MOVE turns
 * the touch point into a clockwise angle from twelve o'clock, updates the direction, lock and
 * completion state, stores the angle in lastprogress, reports it to the listener and invalidates.
 * onDraw rebuilds the ring bounds and thumb position from lastprogress, and the touch handling and
 * angle math read those values back. Icon bitmaps load on a background thread through Glide and
 * are applied on the UI thread only if no newer setIcon call has replaced the request.
 */
@file:JvmName("TiimoProgressIconKt")
@file:JvmMultifileClass

package com.garrebex.core.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garrebex.core.R
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.IconUrl
import logging.Logger
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class TiimoProgressIcon(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Thumb center in view pixels, recomputed in every onDraw; ACTION_DOWN hit-tests against
     * these, so before the first draw they are 0,0.
     */
    private var thumbX = 0f
    private var thumbY = 0f

    /**
     * Bitmap drawn in the middle; null draws no image. Written on the UI thread, either directly
     * in setIcon or through post.
     */
    private var bitmap: Bitmap? = null
    private var currentIcon: Icon? = null
    /**
     * Latest icon passed to setIcon; background loads compare against it so an older load that
     * finishes late cannot overwrite a newer one.
     */
    private var requestedIcon: Icon? = null

    /**
     * Checks if user is currently touching the seekbar
     */
    private var isTouching = false

    /**
     * Checks if seekbar is in locked state
     */
    private var lockState = false

    /**
     * Fills the disc inside the ring; color 0 is fully transparent until setIconColor supplies a
     * color.
     */
    private val iconBackgroundPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = 0
    }

    /**
     * Stroke width of both ring paints in pixels, also used as thumb size, touch slop and image
     * inset; change it only through setProgressWidth so the paints follow.
     */
    private var progressWidth = 36f

    private var showThumbIcon = true

    /**
     * Wraps the thumb drawable so it turns around its own center (relative pivots of 0.5) to
     * follow the ring.
     */
    private val rotateDrawable: RotateDrawable = RotateDrawable().apply {
        isPivotYRelative = true
        isPivotXRelative = true
        pivotX = 0.5f
        pivotY = 0.5f
    }

    private val progressBackgroundPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = context.getColor(R.color.progressBackground)
        strokeWidth = progressWidth
    }

    private val progressPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = Color.BLUE
        strokeWidth = progressWidth
    }

    private val bitmapPaint: Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    private val transparentPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.TRANSPARENT
    }

    /**
     * Built while width and height are still 0; it only seeds bounds, which onDraw replaces.
     */
    private var centerRect: Rect = Rect(0, 0, width, height)

    private var isTouchEnabled: Boolean = true

    /**
     * Progress in degrees clockwise from twelve o'clock, 0 up to 360; starts at 180, the bottom of
     * the ring, until an activity or a drag sets it.
     */
    private var lastprogress: Float = 180f
    /**
     * Stores the coordinates of bonds in view
     */
    private var bounds: RectF = RectF(centerRect)

    /**
     * Whether the last touch movement went clockwise
     */
    private var movingClockwise: Boolean = true

    /**
     * Twenty-degree windows on either side of twelve o'clock; a jump between them is read as
     * crossing the top rather than as a near full turn.
     */
    private val lowerThreshold: ClosedFloatingPointRange<Float> = 0f..20f
    private val upperThreshold: ClosedFloatingPointRange<Float> = 340f..360f
    /**
     * Angle at which the thumb and the arc are frozen while locked.
     */
    private val lockStateProgress: Float = 20f

    /**
     * Drawable for thumb
     */
    private var thumbDrawable: Drawable? = null

    /**
     * Defines whether the stored touch event is moving clockwise
     */
    private fun calculateMovingDirection(progressFloat: Float) {
        // Clockwise if the angle grew, or if it wrapped from the upper window into the lower one:
        // last 355 and new 3 counts as clockwise, while last 10 and new 350 does not.
        movingClockwise =
            progressFloat > lastprogress || upperThreshold.contains(lastprogress) && lowerThreshold.contains(
                progressFloat
            )
    }

    private fun checkLockState(progressFloat: Float): Boolean {
        // Locks once a counterclockwise move wraps backward across the top (last 10, new 350), and
        // stays locked until release or cancel clears it. Uses the direction of the previous move,
        // because updateSweepState updates the direction afterwards.
        return lockState ||
                !movingClockwise && lowerThreshold.contains(lastprogress) && upperThreshold.contains(
            progressFloat
        )
    }

    /**
     * Completion is a clockwise wrap forward across the top (last 350, new 5) while unlocked; like
     * the lock check, it reads the previous move's direction.
     */
    private fun isComplete(progressFloat: Float): Boolean {
        return !lockState && movingClockwise && upperThreshold.contains(lastprogress) && lowerThreshold.contains(
            progressFloat
        )
    }

    /**
     * The lock and completion checks must run before calculateMovingDirection and before
     * lastprogress is overwritten, because both compare the new angle with the previous one.
     */
    private fun updateSweepState(
        x: Float,
        y: Float
    ) {
        // Center
        var cx = bounds.centerX()
        var cy = bounds.centerY()

        // Coordinates of a touch relative to the center of the circle
        cx = x - cx
        // Flips y so up is positive: cy becomes centerY minus the touch y.
        cy -= y

        // Angle in radians
        var rad = acos(cx / sqrt(cx * cx + cy * cy))
        // Angle in degrees
        var progressFloat = (90 - (if (cy < 0) -rad else rad) * 180 / PI).toFloat()

        // acos gives 0 to π from the positive x axis; negating it below the center and taking 90
        // minus degrees gives a clockwise angle from the top. Right of center gives 90, above
        // gives 0, below gives 180, and left gives -90, which this step turns into 270.
        if (progressFloat < 0) {
            progressFloat += 360f
        }

        lockState = checkLockState(progressFloat)
        val complete = isComplete(progressFloat)

        calculateMovingDirection(progressFloat)

        lastprogress = progressFloat
        // Reports every drag move as fromUser true, even while locked; the stored angle still
        // follows the finger, and only drawing uses lockStateProgress.
        seekBarChangeListener.invoke(progressFloat, true, complete)
    }

    /**
     * Keeps the stored width and both stroke widths equal; init calls it after the paints exist.
     */
    private fun setProgressWidth(value: Float) {
        progressWidth = value
        progressBackgroundPaint.strokeWidth = value
        progressPaint.strokeWidth = value
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPaint(transparentPaint)
        //Padding of Arc
        val padding = (progressWidth / 2f).toInt().toFloat()
        bounds = RectF(canvas.clipBounds).apply {
            left += padding
            right -= padding
            top += padding
            bottom -= padding
        }
        //Thumb angle in radians and thumb coordinates for later use
        val radius = (PI / 2 - (if (lockState) lockStateProgress else lastprogress) * PI / 180).toFloat()
        thumbX = bounds.centerX() + bounds.width() / 2f * cos(radius)
        thumbY = bounds.centerY() - bounds.width() / 2f * sin(radius)

        // Full-circle background track, then the progress arc starting at 270, which is twelve
        // o'clock in canvas degrees, sweeping clockwise by the progress.
        canvas.drawArc(
            bounds,
            0f,
            360f,
            false,
            progressBackgroundPaint
        ) //Rounded back arc (full circle)
        //Round stroke cap arc
        canvas.drawCircle(bounds.centerY(), bounds.top, 1f, progressPaint)
        //start and end point
        canvas.drawArc(
            bounds,
            270f,
            if (lockState) lockStateProgress else lastprogress,
            false,
            progressPaint
        ) //Progress arc

        val antarrowDrawable = rotateDrawable

        thumbDrawable?.let { thumbIcon ->
            if (showThumbIcon) {
                antarrowDrawable.drawable = thumbIcon
                // The thumb is a square progressWidth wide, centered on the ring's centerline at
                // the thumb point.
                antarrowDrawable.setBounds(
                    (thumbX - progressWidth / 2).toInt(),
                    (thumbY - progressWidth / 2).toInt(),
                    (thumbX + progressWidth / 2).toInt(),
                    (thumbY + progressWidth / 2).toInt()
                )
                // Equal from and to degrees pin the rotation to 180 plus the angle, whatever the
                // level.
                if (lockState) {
                    antarrowDrawable.fromDegrees = 180f + lockStateProgress
                    antarrowDrawable.toDegrees = 180f + lockStateProgress
                }else
                {
                    antarrowDrawable.fromDegrees = 180f + lastprogress
                    antarrowDrawable.toDegrees = 180f + lastprogress
                }
                // Changes the level on every draw; with equal from and to degrees this does not
                // alter the angle.
                antarrowDrawable.setLevel(antarrowDrawable.level + 1)
                antarrowDrawable.draw(canvas)
            }

        }


        // bounds is already inset by half the stroke, so subtracting padding again puts the disc's
        // edge at the ring's inner edge. With a 200 px view and a 36 px stroke, bounds is 164 wide
        // and the radius is 82 - 18 = 64, while the stroke spans 64 to 100. The disc is also drawn
        // when no icon is set.
        if (currentIcon?.iconType != IconType.UserIcon) {
            //Circle
            canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                bounds.width() / 2 - padding,
                iconBackgroundPaint
            )

        }
        // Use the image if icon type is UserIcon
        currentIcon?.let { icon ->
            if (icon.iconType == IconType.UserIcon) {
                // User images are inset by the full stroke width, so at 200 px with a 36 px stroke
                // they fill a 128 px square that matches the disc.
                bitmap?.let { bitmap ->
                    //Adjusts the minimum margin to the image
                    val imageBounds = RectF(canvas.clipBounds).apply {
                        left += progressWidth
                        right -= progressWidth
                        top += progressWidth
                        bottom -= progressWidth
                    }
                    canvas.drawBitmap(bitmap, null, imageBounds, bitmapPaint)
                }
            } else {
                bitmap?.let { bitmap ->
                    val iconPadding = bounds.width() * 0.35F
                    val imageBounds = RectF(canvas.clipBounds).apply {
                        left += iconPadding
                        right -= iconPadding
                        top += iconPadding
                        bottom -= iconPadding
                    }
                    canvas.drawBitmap(bitmap, null, imageBounds, bitmapPaint)
                }
            }
        }
    }


    /**
     * Forces a square from the smaller offered size, so a 300 by 200 spec measures as 200 by 200;
     * onDraw uses bounds.width() as the diameter for both axes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val minimumDimension = Math.min(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )

        setMeasuredDimension(minimumDimension, minimumDimension)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With touch disabled, View's default handling applies and no drag can start.
        if (!isTouchEnabled) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Moves count only after a DOWN has landed on the thumb.
            MotionEvent.ACTION_MOVE -> if (isTouching) {
                updateSweepState(
                    event.x,
                    event.y
                )
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing, or a drag the system cancels, always clears the lock, so the next
                // drag starts unlocked; only a release is a click.
                lockState = false
                parent.requestDisallowInterceptTouchEvent(false)
                isTouching = false
                if (event.action == MotionEvent.ACTION_UP) performClick()
            }
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only if the DOWN falls within progressWidth of the thumb center on
                // both axes, using the thumb position from the last draw; with a 36 px width that
                // box is 72 px wide.
                if (event.x < thumbX + progressWidth && event.x > thumbX - progressWidth &&
                    event.y < thumbY + progressWidth && event.y > thumbY - progressWidth
                ) {
                    isTouching = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returns true for every event while touch is enabled, so the view keeps receiving the
        // gesture even when the DOWN missed the thumb.
        return true
    }

    /**
     * Sets the current TiimoActivity and initiates ui update
     */
    fun setFromTiimoActivity(activity: TiimoActivity) {
        // A missing color gives 0; a string that Color.parseColor rejects is logged and also gives
        // 0, and both leave the disc transparent.
        val colorInt = try {
            activity.backgroundColor?.let { Color.parseColor(it) } ?: 0
        } catch (ex: java.lang.IllegalArgumentException) {
            Logger.logException(ex)
            0
        }

        setIconColor(colorInt)
        // Sets the icon
        setIcon(activity.getIcon())

        // The activity's progress is only applied while the user isn't dragging.
        if (!isTouching) {
            // Percentage to degrees: 50 becomes 180, and 100 becomes 360.
            lastprogress = (activity.progress.toFloat() / 100f) * 360f
        }
        // Notifies even during a drag, and then it reports the dragged angle; complete is true
        // only at 360 or above, that is at 100 percent or more.
        seekBarChangeListener.invoke(lastprogress, false, lastprogress >= 360f)
        invalidate()
    }

    /**
     * Updates the current icon
     */
    fun setIcon(icon: Icon) {
        // Recorded before any early return, so a load still running for an earlier icon is
        // discarded when it finishes.
        requestedIcon = icon
        // This fixed id always shows no image and starts no load; currentIcon stays as it was.
        if (icon.iconId == "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17") {
            bitmap = null
            postInvalidate()
            return
        }
        // Skips reloading when the same id already has a bitmap.
        if (currentIcon?.iconId == icon.iconId && bitmap != null)
            return

        // Glide's submit().get() blocks until the bitmap is ready, so the load runs on a new
        // thread and hands its result to the UI thread with post.
        thread {
            try {
                // An invalid URL gives a null bitmap instead of an exception, so currentIcon is
                // still updated and no image is drawn.
                val loaded = if (icon.iconId != "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17" && URLUtil.isValidUrl(icon.url)) {
                    val requestBuilder = Glide
                        .with(context)
                        .asBitmap()
                        .load(IconUrl(icon))

                    if (icon.iconType == IconType.UserIcon)
                        requestBuilder.circleCrop()

                    requestBuilder
                        .submit()
                        .get()

                } else {
                    null
                }
                // currentIcon only changes when loading didn't throw. After a failure it keeps the
                // previous icon, with no bitmap. A load that a later setIcon overtook is dropped.
                post {
                    // Only the newest request may apply its result.
                    if (requestedIcon == icon) {
                        bitmap = loaded
                        currentIcon = icon
                        invalidate()
                    }
                }
            } catch (exception: Exception) {
                Logger.logException(exception)
                post {
                    if (requestedIcon == icon) {
                        bitmap = null
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * Sets the background color of the icon.
     */
    fun setIconColor(color: Int) {
        // Shown on the next draw of the disc, which is drawn unless the current icon is a
        // UserIcon.
        iconBackgroundPaint.color = color
        invalidate()
    }

    /**
     * Sets the color of the progress
     */
    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }


    /**
     * Defaults to a no-op, so progress reports made before a listener is set are dropped.
     */
    private var seekBarChangeListener: SeekBarChangeListenerFunction = { progressFloat,
                                                                    fromUser,
                                                                    complete ->
    }

    /**
     * Sets a listener that is triggered whenever a progress state change occurs.
     */
    fun setSeekbarChangeListener(listenerFunction: SeekBarChangeListenerFunction) {
        // Replaces any earlier listener; only one is held.
        seekBarChangeListener = listenerFunction
    }

    /**
     * Runs after every property initializer above because it is declared last, so setProgressWidth
     * updates paints that already exist. Attribute defaults are a 36 px width, colorPrimary,
     * ic_progress_arrow, a visible thumb and touch enabled.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TiimoProgressIcon,
            0, 0
        ).apply {
            setProgressWidth(
                getDimension(
                    R.styleable.TiimoProgressIcon_progressWidth,
                    36f
                )
            )
            progressPaint.color = getColor(
                R.styleable.TiimoProgressIcon_progressColor,
                context.getColor(R.color.colorPrimary)
            )
            thumbDrawable = ContextCompat.getDrawable(
                context,
                getResourceId(
                    R.styleable.TiimoProgressIcon_thumbIcon,
                    R.drawable.ic_progress_arrow
                )
            )
            showThumbIcon = getBoolean(R.styleable.TiimoProgressIcon_showThumbIcon, true)
            isTouchEnabled = getBoolean(R.styleable.TiimoProgressIcon_isTouchEnabled, true)
        }
    }
}

/**
 * Defines the listener to let the customer know about user actions
 */
typealias SeekBarChangeListenerFunction = (progress: Float,
                                           fromUser: Boolean,
                                           complete: Boolean) -> Unit
