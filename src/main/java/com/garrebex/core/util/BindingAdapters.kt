/*
 * Data-binding adapters turn layout attributes into view changes: text built from times, dates,
 * durations and activity state, plus tints, visibility, paint flags and the wiring of pagers and
 * list helpers. Each top-level function stands alone and is called by the generated binding code
 * whenever its bound expression changes. Several attribute names are shared by overloads, and
 * binding picks one by the view type or value type. The adapters that take a TiimoActivity read
 * the current clock, so their text only stays current while binding keeps re-running them.
 */
package com.garrebex.core.util

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.garrebex.core.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.domain.DEFAULT_PRIMARY_COLOR
import com.garrebex.core.util.extensions.makeTextLink
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Duration
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

@BindingAdapter("setAdapterAndBindTabs")
fun setAdapterAndBindTabs(
    viewPager: ViewPager2,
    adapter: RecyclerView.Adapter<*>,
    tabs: TabLayout
) {

    // The adapter is set before the mediator is attached because TabLayoutMediator.attach throws
    // when the ViewPager2 has no adapter yet.
    viewPager.adapter = adapter

    // The empty configuration lambda sets no text or icon on the tabs the mediator creates for
    // each page.
    TabLayoutMediator(tabs, viewPager) { _, _ -> }.attach()
}

@BindingAdapter("pageChangeCallback")
fun bindPageChangeCallback(viewPager: ViewPager2, callback: ViewPager2.OnPageChangeCallback) {
    // Registering does not remove a callback added on an earlier binding pass, so each distinct
    // callback object passed in stays registered on the pager.
    viewPager.registerOnPageChangeCallback(callback)
}

@BindingAdapter("currentPage")
fun bindCurrentPage(viewPager: ViewPager2, page: Int) {
    // The single-argument setCurrentItem scrolls smoothly to the page.
    viewPager.setCurrentItem(page)
}

@BindingAdapter("itemTouchHelper")
fun bindItemTouchHelper(recyclerView: RecyclerView, itemTouchHelper: ItemTouchHelper) {
    // ItemTouchHelper detaches itself from any previous RecyclerView, and attaching it again to
    // the same one does nothing.
    itemTouchHelper.attachToRecyclerView(recyclerView)
}

@BindingAdapter("drawableStart")
fun setDrawableStartFromDrawableResource(textView: TextView, drawableRes: Int) {
    // The first argument is the left slot and the zeros leave the other sides empty, so a
    // drawableRes of 0 clears the drawable.
    textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

@BindingAdapter("boldDrawable")
fun bindDrawableStart(textView: TextView, drawable: Drawable?) {
    // A null drawable clears the left compound drawable, and the other sides are always cleared as
    // well.
    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

@BindingAdapter("bindBackgroundColor")
fun setBackgroundColorFromInt(view: View, colorRes: Int) {
    // colorRes must be a color resource ID resolved against the view's context. A raw color int
    // fails the resource lookup.
    view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
}

@BindingAdapter("setImageViewDrawable")
fun setImageViewDrawableFromInt(imageView: ImageView, drawableRes: Int) {
    imageView.setImageResource(drawableRes)
}

@BindingAdapter("snapHelper", "onScrollListener")
fun setSnapHelper(recyclerView: RecyclerView, snapHelper: SnapHelper, scrollListener: RecyclerView.OnScrollListener) {
    // SnapHelper takes over the RecyclerView's fling listener and throws if a different fling
    // listener is already set.
    snapHelper.attachToRecyclerView(recyclerView)
    // Scroll listeners accumulate, so each binding pass with a new listener object adds one more.
    recyclerView.addOnScrollListener(scrollListener)
}

@BindingAdapter("setProgressBar")
fun setProgressAnimated(progressBar: ProgressBar, progress: Int) {
    // The two-argument setProgress animates the change and exists only from API 24.
    progressBar.setProgress(progress, true)
}

@BindingAdapter("bindProgressColor")
fun bindProgressColor(progressBar: ProgressBar, progressColor: Int) {
    // SRC_IN keeps the indeterminate drawable's shape and replaces its colour. Only the
    // indeterminate drawable is filtered, and progressColor is a color int, not a resource.
    progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
}

@BindingAdapter("colorToSwipeRefreshLayout")
fun bindColorToSwipeRefreshLayout(layout: SwipeRefreshLayout, @ColorInt color: Int) {
    layout.setColorSchemeColors(color)
}

@BindingAdapter("checkItem")
fun checkItem(imageView: ImageView, isSelected: Boolean) {
    // Selected state lets selector drawables and colour lists switch appearance. The
    // MaterialButton overload below does the same for buttons.
    imageView.isSelected = isSelected
}

@BindingAdapter("checkItem")
fun checkItem(button: MaterialButton, isSelected: Boolean) {
    button.isSelected = isSelected
}

@BindingAdapter("reverseDrawingOrder")
fun bindReverseDrawingOrder(recyclerView: RecyclerView, shouldReverse: Boolean) {
    // The callback maps drawing position to child index. With childCount 3, iter 0 maps to 2 and
    // iter 2 to 0, so the first child is drawn last and appears on top.
    recyclerView.setChildDrawingOrderCallback { childCount, iter ->
        val actualIteration = if (shouldReverse) {
            (childCount - iter - 1)
        } else {
            iter
        }
        actualIteration
    }
}

@BindingAdapter("iconReference")
fun bindIconReference(materialButton: MaterialButton, refId: Int) {
    materialButton.setIconResource(refId)
}

@BindingAdapter("iconTint")
fun bindIconTint(btn: MaterialButton, iconTint: Int) {
    // The single colour applies to every state of the icon.
    btn.iconTint = ColorStateList.valueOf(iconTint)
}

@BindingAdapter("icon")
fun bindIcon(iconView: ImageView, drawable: Drawable?) {
    // A null drawable leaves the current image in place instead of clearing it.
    if (drawable != null) {
        iconView.setImageDrawable(drawable)
    }
}

@BindingAdapter("imageResourceId")
fun bindImageResourceId(imageView: ImageView, @DrawableRes resourceId: Int) {
    imageView.setImageResource(resourceId)
}

@BindingAdapter("bindImageViewTint")
fun bindImageViewTint(view: ImageView, tint: Int?) {
    // A null tint becomes colour 0, fully transparent, which still installs a tint list instead of
    // removing the tint.
    view.imageTintList = ColorStateList.valueOf(tint ?: 0)
}

@BindingAdapter("indicatorProgress")
fun bindIndicatorProgress(indicator: CircularProgressIndicator, progress: Long?) {
    if (progress != null) {
        // toInt truncates the Long, so values outside Int range wrap. A null progress leaves the
        // indicator unchanged.
        indicator.setProgress(progress.toInt(), true)
    }
}

@BindingAdapter("bindTimeToText")
fun bindTimeToText(textView: TextView, time: LocalDateTime?) {
    // A null time gives empty text. The LocalTime overload below does the same for time-only
    // values.
    textView.text = time?.let { DateTimeFormatters.HHmmFormatter.format(it) } ?: ""
}

@RequiresApi(Build.VERSION_CODES.O)
@BindingAdapter("bindTimeToText")
fun bindTimeToText(textView: TextView, time: LocalTime?) {
    textView.text = time?.let { DateTimeFormatters.HHmmFormatter.format(it) } ?: ""
}

@BindingAdapter("backgroundTint")
fun bindBackgroundTint(view: View, backgroundTint: Int?) {
    // A null tint leaves the existing tint untouched. Binding picks this overload for nullable Int
    // expressions and the one below for plain Int.
    backgroundTint?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
}

@BindingAdapter("strokeColor")
fun bindStrokeColor(btn: MaterialButton, strokeColor: Int) {
    btn.strokeColor = ColorStateList.valueOf(strokeColor)
}

@RequiresApi(Build.VERSION_CODES.O)
@BindingAdapter("backgroundTint")
fun bindBackgroundTint(view: View, tint: Int) {
    view.backgroundTintList = ColorStateList.valueOf(tint)
    // Invalidating forces a redraw so the new tint shows at once.
    view.invalidate()
}

@BindingAdapter("viewGreyOut", "greyOutFactor", requireAll = false)
fun bindViewGreyOut(view: View, isGreyedOut: Boolean, greyOutFactor: Int = 2) {
    val greyPaint =
        Paint().apply {
            // The whole layer's alpha is divided by greyOutFactor: 2 gives 127 and 3 gives 85,
            // while a factor of 0 would divide by zero once isGreyedOut is true.
            alpha = if (isGreyedOut) 255 / greyOutFactor else 255
            // A new ColorMatrix is the identity matrix, so this filter leaves colours unchanged
            // and only the alpha dims the view.
            colorFilter = ColorMatrixColorFilter(ColorMatrix())
        }
    // The paint is applied when the view's hardware layer is composited. The layer type stays
    // hardware even when the view is not greyed out.
    view.setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint)
}

@BindingAdapter("bindTextResource")
fun bindTextResource(textView: TextView, id: Int) {
    // id must be a valid string resource. Otherwise resource lookup throws.
    textView.setText(id)
}

@BindingAdapter("bindOnDoneAction")
fun bindOnDoneAction(editText: EditText, function: () -> Unit) {
    editText.setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
            function.invoke()
            true
        } else false
    }
}

@BindingAdapter("bindIsVisible")
fun bindIsVisible(view: View, isVisible: Boolean) {
    // GONE removes the view from layout instead of just hiding it, so siblings reflow.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("bindNumberToText")
fun bindNumberToText(textView: TextView, number: Number) {
    // The number's own toString is used, so a Double 2.0 shows as "2.0".
    textView.text = number.toString()
}

@BindingAdapter("bindFullDateText")
fun bindFullDateText(textView: TextView, date: LocalDate?) {
    textView.text = if (date == null) {
        ""
    } else {
        // The LONG style is localised using the default locale captured when the formatter is
        // built.
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
    }
}

@BindingAdapter("bindDateToWeekDayText")
fun bindDateToWeekDayText(textView: TextView, date: LocalDate?) {
    textView.text = if (date == null) {
        ""
    } else {
        // Some locales return lowercase weekday names. Their first character is title-cased with
        // ROOT rules so the label always starts capitalised.
        date.dayOfWeek
            .getDisplayName(TextStyle.FULL, Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }
}

@BindingAdapter("drawableTint")
fun bindDrawableTint(textView: AppCompatTextView, @ColorInt tintColor: Int) {
    val colorList = ColorStateList.valueOf(tintColor)
    // The tint applies to every compound drawable of the view.
    TextViewCompat.setCompoundDrawableTintList(textView, colorList)
}

@BindingAdapter("bindDurationText")
fun bindDurationText(textView: TextView, duration: Duration) {
    textView.text =
        textView.context.getString(R.string.Duration) +
                ": " +
                if (duration.totalSeconds > 0) {
                    textView.context.getString(
                        R.string._0025d_hour_and__0025d_minute,
                        duration.hours,
                        duration.minutes
                    )
                } else {
                    textView.context.getString(R.string._0025d_minute, duration.minutes)
                }
}

/**
 * Formats the countdown for a pending, started or paused activity. Any other state, and a pending
 * one whose start has passed (an anytime activity), gets empty text, and a null activity leaves
 * the text unchanged.
 */
@BindingAdapter("bindActivity")
fun bindTimeText(textView: TextView, tiimoActivity: TiimoActivity?) {
    tiimoActivity ?: return

    // The clock is read once so hours, minutes and seconds all come from the same instant.
    val nowTime = LocalDateTime.now()

    textView.text =
        when (tiimoActivity.state) {
            // A start time equal to or before now counts as started, so it shows empty text.
            TiimoEventState.Pending -> if (!tiimoActivity.startTime.isAfter(nowTime)) "" else {
                // until truncates toward zero. For a start 2h05m30s away, hours is 2, minutes is
                // 125 % 60 = 5, and seconds is 7530 % 60 = 30.
                val hours = nowTime.until(tiimoActivity.startTime, ChronoUnit.HOURS)
                val minutes = nowTime.until(tiimoActivity.startTime, ChronoUnit.MINUTES) % 60
                when {
                    // Minutes of 0 or 1 both pick the singular-minute string, so a start exactly 2
                    // hours away uses the hours-and-minute format with 0.
                    hours > 1 -> if (minutes > 1) {
                        textView.context.getString(R.string.Starts_in__0025d_hours_and__0025d_minutes, hours, minutes)
                    } else {
                        textView.context.getString(R.string.Starts_in__0025d_hours_and__0025d_minute, hours, minutes)
                    }
                    hours == 1L -> if (minutes > 1) {
                        textView.context.getString(R.string.Starts_in__0025d_hour_and__0025d_minutes, hours, minutes)
                    } else {
                        textView.context.getString(R.string.Starts_in__0025d_hour_and__0025d_minute, hours, minutes)
                    }
                    else -> {
                        // Seconds are only shown under one hour. For 90 seconds, minutes is 1 and
                        // seconds is 30, giving the minute-and-seconds string.
                        val seconds = (nowTime.until(tiimoActivity.startTime, ChronoUnit.SECONDS)) % 60
                        if (minutes > 1) {
                            if (seconds > 1) textView.context.getString(R.string.Starts_in__0025d_minutes_and__0025d_seconds, minutes, seconds) else textView.context.getString(R.string.Starts_in__0025d_minutes_and__0025d_second, minutes, seconds)
                        } else if (minutes == 1L) {
                            if (seconds > 1) textView.context.getString(R.string.Starts_in__0025d_minute_and__0025d_seconds, minutes, seconds) else textView.context.getString(R.string.Starts_in__0025d_minute_and__0025d_second, minutes, seconds)
                        } else {
                            // With no whole minutes left, only seconds are shown. Seconds of 0 or
                            // 1 use the singular form.
                            textView.context.getString(if (seconds > 1) R.string.Starts_in__0025d_seconds else R.string.Starts_in__0025d_second, seconds)
                        }
                    }
                }
            }
            TiimoEventState.Started,
            TiimoEventState.Paused -> {
                // A paused activity counts down from the moment it was paused
                val referenceTime = if (tiimoActivity.state == TiimoEventState.Paused) tiimoActivity.pauseTime ?: nowTime else nowTime

                // Once endTime is behind the reference time, every difference is negative, so all
                // tests fail and the text falls to the singular-second string with a negative
                // count.
                val hours = referenceTime.until(tiimoActivity.endTime, ChronoUnit.HOURS)
                val minutes = referenceTime.until(tiimoActivity.endTime, ChronoUnit.MINUTES) % 60
                when {
                    hours > 1 -> if (minutes > 1) {
                        textView.context.getString(R.string._0025d_hours_and__0025d_minutes_left, hours, minutes)
                    } else {
                        textView.context.getString(R.string._0025d_hours_and__0025d_minute_left, hours, minutes)
                    }
                    hours == 1L -> if (minutes > 1) {
                        textView.context.getString(R.string._0025d_hour_and__0025d_minutes_left, hours, minutes)
                    } else {
                        textView.context.getString(R.string._0025d_hour_and__0025d_minute_left, hours, minutes)
                    }
                    else -> {
                        val seconds = (referenceTime.until(tiimoActivity.endTime, ChronoUnit.SECONDS)) % 60
                        // Unlike the pending countdown, two or more minutes show minutes alone,
                        // with no seconds.
                        if (minutes > 1) textView.context.getString(R.string._0025d_minutes_left, minutes) else if (minutes == 1L) {
                            if (seconds > 1) textView.context.getString(R.string._0025d_minute_and__0025d_seconds_left, minutes, seconds) else textView.context.getString(R.string._0025d_minute_and__0025d_second_left, minutes, seconds)
                        } else {
                            textView.context.getString(if (seconds > 1) R.string._0025d_seconds_left else R.string._0025d_second_left, seconds)
                        }
                    }
                }
            }
            else -> ""
        }
}

@BindingAdapter("bindCompletedAt")
fun bindCompletedAt(textView: TextView, activity: TiimoActivity?) {
    if (activity == null) {
        textView.visibility = View.GONE
        return
    }
    val completedAt = activity.completedAt
    // The label only shows when a completion time exists and the state is Done or Completed.
    // Otherwise the view is hidden.
    if (completedAt != null &&
        (activity.state == TiimoEventState.Done || activity.state == TiimoEventState.Completed)
    ) {
        textView.visibility = View.VISIBLE
        // The fixed HH:mm pattern is 24-hour whatever the locale, and the formatter is rebuilt on
        // every call.
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        textView.text = textView.resources.getString(R.string.myday_completed_format, completedAt.format(timeFormatter))
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("bindActivityActionName")
fun bindActivityActionName(textView: TextView, activity: TiimoActivity?) {
    activity ?: return
    textView.setText(
        when (activity.state) {
            // Pending and Done both offer to start. The when is exhaustive over the five states,
            // so adding a state forces a choice here.
            TiimoEventState.Pending, TiimoEventState.Done -> R.string.start_activity
            TiimoEventState.Started -> R.string.Pause
            TiimoEventState.Paused -> R.string.Resume
            TiimoEventState.Completed -> R.string.Restart
        },
    )
}

@BindingAdapter("bindActivityTimeSpan")
fun bindActivityTimeSpan(textView: TextView, activity: TiimoActivity?) {
    activity ?: return
    // For a paused activity, the end shown is the current clock plus timeLeft, not the stored
    // endTime. Paused with 20 minutes left at 10:00, it shows 10:20, and the end moves forward
    // each time binding re-runs.
    textView.text = if (activity.state == TiimoEventState.Paused) {
        textView.context.getString(
            R.string.time_span,
            DateTimeFormatters.HHmmFormatter.format(activity.startTime),
            DateTimeFormatters.HHmmFormatter.format(
                LocalDateTime.now().plus(activity.timeLeft)
            )
        )
    } else {
        textView.context.getString(
            R.string.time_span,
            DateTimeFormatters.HHmmFormatter.format(activity.startTime),
            DateTimeFormatters.HHmmFormatter.format(activity.endTime)
        )
    }
}

@BindingAdapter("bindChecklistCount")
fun bindChecklistCount(textView: TextView, activity: TiimoActivity?) {
    activity ?: return
    // With a null checklist, both counts are null and the text reads "null/null". An empty list
    // gives "0/0".
    val checklistProgress = activity.checklistItems?.count { it.isChecked }
    val checklistTotal = activity.checklistItems?.size
    textView.text = "${checklistProgress}/$checklistTotal"
}

@BindingAdapter("bindDurationToText")
fun bindDurationToText(textView: TextView, activity: TiimoActivity?) {
    activity ?: return
    val timelineDuration =
        when (activity.state) {
            // A finished run measures from start to completedAt. Without completedAt, the planned
            // start-to-end span is used.
            TiimoEventState.Pending, TiimoEventState.Done -> activity.completedAt?.let {
                Duration.between(
                    activity.startTime,
                    it,
                )
            } ?: Duration.between(activity.startTime, activity.endTime)
            TiimoEventState.Started,
            TiimoEventState.Paused,
            -> activity.timeLeft
            // A non-positive actual duration is clamped to zero.
            TiimoEventState.Completed -> if (activity.durationActualInSeconds > 0) {
                Duration.ofSeconds(activity.durationActualInSeconds)
            } else Duration.ZERO
        }

    val hours = timelineDuration.hours
    val minutes = timelineDuration.minutes
    // seconds is Duration.getSeconds, the whole duration in seconds. It is only shown when hours
    // and minutes are both zero.
    val seconds = timelineDuration.seconds
    var duration = ""

    // The hour label follows the number directly and ends with a space, and the minutes part adds
    // its own leading space. Hours 2 with minutes 5 gives "2" + hours + "  " + the minutes text.
    if (hours > 0) {
        duration +=
            "$hours${textView.context.getString(if (hours > 1) R.string.hours else R.string.hour)} "
    }
    if (minutes > 0) {
        duration +=
            " ${textView.context.getString(
                if (minutes > 1) R.string._0025d_minutes else R.string._0025d_minute,
                minutes,
            )}"
    }
    textView.text =
        if (hours == 0 && minutes == 0) {
            duration +=
                " ${textView.context.getString(
                    R.string._0025d_seconds,
                    seconds,
                )}"
            duration
        } else {
            duration
        }
}

@BindingAdapter("textVisible")
fun setTextVisible(textView: TextView, text: String?) {
    // Setting the text first, then checking the view's text, makes null and an empty string both
    // hide the view.
    textView.text = text
    textView.visibility = if (textView.text.isEmpty()) View.GONE else View.VISIBLE
}

@BindingAdapter("setErrorText")
fun setErrorText(textLayout: TextInputLayout, @StringRes errorTextResource: Int?) {
    // A null resource clears the error. The setTextErrorText adapter below does the same with a
    // plain string.
    textLayout.error = errorTextResource?.let { textLayout.context.getString(it) }
}

@BindingAdapter("setTextErrorText")
fun setTextErrorText(layout: TextInputLayout, errorText: String?) {
    layout.error = errorText
}

@BindingAdapter("horizontalBias")
fun setHorizontalBias(view: View, bias: Float) {
    // The bias is only applied inside a ConstraintLayout, and since the params are changed in
    // place it shows on the view's next layout pass.
    if (view.parent is ConstraintLayout) {
        (view.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = bias
    }
}

@BindingAdapter("bindParagraphLinks")
fun bindLinkedText(textView: TextView, links: List<Pair<Int, String>>) {
    // LinkMovementMethod is needed for clickable spans in the text to receive taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
    links.forEach { paragraphItem ->
        makeTextLink(textView, paragraphItem.first, true, true) {
            // Each pair's first value goes to makeTextLink, and its second is parsed as the URI
            // opened with ACTION_VIEW. startActivity throws if no app handles the URI.
            textView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paragraphItem.second)))
        }
    }
}

@BindingAdapter("textHtmlFormatted")
fun bindOnTextHtmlFormatted(textView: TextView, text: String?) {
    // A null string sets null, which shows as empty text. COMPACT mode separates block elements
    // with single line breaks.
    textView.text = text?.let {
        HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}

@BindingAdapter("showKeyboardOnDisplay")
fun bindShowKeyboardOnDisplay(view: EditText, show: Boolean) {
    // False does nothing: it never hides a keyboard that is already shown.
    if (show) {
        view.focusAndShowKeyboard()
    }
}

@BindingAdapter(value = ["textUnderline"])
fun bindTextViewUnderline(textView: TextView, shouldUnderline: Boolean) {
    // False clears the underline flag on the paint directly.
    textView.paint.isUnderlineText = shouldUnderline
}

@BindingAdapter("underlinedText")
fun setTextUnderlined(textView: TextView, string: String) {
    textView.text = string
    // The underline flag is only ever added here, never removed by this adapter.
    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
  }

@BindingAdapter("strikethrough")
fun strikeThrough(textView: TextView, strikeThrough: Boolean) {
    textView.paintFlags = if (strikeThrough) {
        textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // Masking with the inverted flag clears only the strike-through bit and keeps the other
        // paint flags.
        textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter("iconTint")
fun bindIconTint(navigationBar: BottomNavigationView, iconTint: Int?) {
    // Colours pair with states by index: unchecked items use text_black, and checked items use
    // iconTint or DEFAULT_PRIMARY_COLOR when the tint is null.
    val colors = intArrayOf(
        navigationBar.context.getColor(R.color.text_black),
        iconTint ?: DEFAULT_PRIMARY_COLOR
    )
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )
    val colorStateList = ColorStateList(states, colors)
    navigationBar.itemIconTintList = colorStateList
    // The same list drives both icon and label colour, so they always match.
    navigationBar.itemTextColor = colorStateList
}
