/*
 * Makes the first occurrence of a string resource inside a TextView's current text clickable, with
 * optional underline, bold and colour. It then installs the spannable together with a link
 * movement method.
 */
package com.garrebex.core.util.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

fun makeTextLink(
  textView: TextView,
  strId: Int,
  isUnderlined: Boolean = false,
  isBold: Boolean = false,
  color: Int? = null,
  action: (() -> Unit)? = null
) {
  val spannable = SpannableString(textView.text)
  // With no colour given, the link keeps the view's current text colour.
  val tmpColor: Int = color ?: textView.currentTextColor
  val linkText = textView.context.getString(strId)
  val clickableSpan = object : ClickableSpan() {
    override fun onClick(textView: View) {
      action?.invoke()
    }

    override fun updateDrawState(drawState: TextPaint) {
      super.updateDrawState(drawState)
      drawState.isUnderlineText = isUnderlined
      drawState.color = tmpColor
    }
  }
  try {
    // indexOf returns -1 when the link text is missing, which makes setSpan throw
    val start = spannable.indexOf(linkText)
    // coerceIn clamps only the end, so a negative start still reaches setSpan. The resulting
    // exception is recorded to Crashlytics rather than thrown.
    spannable.setSpan(clickableSpan, start, (start + linkText.length).coerceIn(0, spannable.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (isBold) {
      spannable.setSpan(StyleSpan(Typeface.BOLD), start, (start + linkText.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  } catch (exception: IndexOutOfBoundsException) {
    Firebase.crashlytics.recordException(exception)
  }

  // The text is set even when no span was applied.
  textView.setText(spannable)
  // A ClickableSpan only receives taps with LinkMovementMethod, and the transparent highlight
  // hides the tap flash.
  textView.movementMethod = LinkMovementMethod.getInstance()
  textView.highlightColor = Color.TRANSPARENT
}
