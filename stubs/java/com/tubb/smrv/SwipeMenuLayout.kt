// Stand-in for com.tubb.smrv (SwipeMenuRecyclerView), which is not served here: a layout holding a
// content view (first child) and an end menu (second child) that a horizontal swipe reveals.
package com.tubb.smrv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import com.tubb.smrv.listener.SwipeSwitchListener
import kotlin.math.abs

open class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private var swipeListener: SwipeSwitchListener? = null
    var isSwipeEnable = true

    fun setSwipeListener(listener: SwipeSwitchListener?) {
        swipeListener = listener
    }

    private val menuWidth: Int get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    val isMenuOpen: Boolean get() = scrollX > 0 && scrollX >= menuWidth

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) return
        val content = getChildAt(0)
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        if (childCount > 1) {
            val menu = getChildAt(1)
            menu.layout(content.measuredWidth, 0, content.measuredWidth + menu.measuredWidth, menu.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount > 1) {
            val menu = getChildAt(1)
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY))
        }
    }

    fun smoothOpenEndMenu() = smoothScrollTo(menuWidth)

    fun smoothCloseMenu() = smoothScrollTo(0)

    private fun smoothScrollTo(x: Int) {
        val wasOpen = isMenuOpen
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 250)
        postInvalidateOnAnimation()
        if (x > 0 && !wasOpen) swipeListener?.endMenuOpened(this)
        if (x == 0 && scrollX > 0) swipeListener?.endMenuClosed(this)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x }
            MotionEvent.ACTION_MOVE -> {
                val x = (scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(x, 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollX > menuWidth / 2) smoothOpenEndMenu() else smoothCloseMenu()
                dragging = false
            }
        }
        return true
    }
}
