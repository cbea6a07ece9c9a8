/*
 * Returns the checkbox prompt held in a MaterialDialog's action-button layout as a non-null value.
 */
package app.dialog

import android.widget.CheckBox
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.afollestad.materialdialogs.MaterialDialog

public fun MaterialDialog.getCheckBoxPrompt(): CheckBox {
  val buttonsLayout: DialogActionButtonLayout? = this.view.buttonsLayout
  if (buttonsLayout != null) {
    val checkBoxPrompt: CheckBox? = buttonsLayout.checkBoxPrompt
    if (checkBoxPrompt != null) {
      return checkBoxPrompt
    }
  }

  // Reached when either the buttons layout or its checkbox prompt is null, so callers never
  // receive null.
  throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
