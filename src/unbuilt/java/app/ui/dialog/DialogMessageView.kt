/*
 * Fills a dialog's message TextView and applies line spacing from the dialog's styled context
 * unless a caller has already set it. Literal text takes priority over a string resource.
 * formatMessage returns null only for null text, and only then is MessageTextUtils.defaultMessage
 * called with the resource id.
 */
package app.ui.dialog

import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.dialog.base.DialogAttrs
import app.ui.dialog.base.MaterialDialog
import app.ui.dialog.text.MessageTextUtils

class DialogMessageView(
  private val dialog: MaterialDialog,
  private val messageView: TextView
) {

  private var htmlEnabled: Boolean = false
  private var lineSpacingSet: Boolean = false

  private fun formatMessage(
    text: CharSequence?,
    htmlEnabled: Boolean
  ): CharSequence? {
    if (text == null) return null
    return if (htmlEnabled) {
      Html.fromHtml(text.toString())
    } else {
      text
    }
  }

  fun setLineSpacing(
    multiplier: Float
  ): DialogMessageView = this.also {
    // The flag makes setMessage skip the themed spacing, so an explicit call made earlier is not
    // overwritten.
    lineSpacingSet = true
    // The extra spacing is zero, so only the multiplier changes the line height.
    messageView.setLineSpacing(0f, multiplier)
  }

  fun setMessage(
    @StringRes res: Int?,
    text: CharSequence?
  ) {
    if(!lineSpacingSet) setLineSpacing(
      MessageTextUtils.lineSpacing(dialog.styledContext, DialogAttrs.messageLineSpacing, 1.1f)
    )
    messageView.text =
      formatMessage(text = text, htmlEnabled = htmlEnabled) ?: MessageTextUtils.defaultMessage(
        dialog = dialog,
        res = res,
        htmlEnabled = htmlEnabled
      )
  }
}
