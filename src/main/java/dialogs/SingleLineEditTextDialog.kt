package dialogs

import androidx.fragment.app.DialogFragment
import input.InputDialogs
import input.SingleLineInputViewModel

/**
 * The single-line input dialog for a note's title: it starts with the current text, accepts an
 * empty entry unless one is required, and hands the entered text to onSave.
 */
object SingleLineEditTextDialog {
    fun newInstance(
        code: String?,
        title: String,
        currentText: String = "",
        isRequired: Boolean,
        forNotes: Boolean,
        onSave: (String) -> Unit,
    ): DialogFragment = InputDialogs.SingleLineInputDialog().apply {
        model = SingleLineInputViewModel(title, code.orEmpty(), allowEmpty = !isRequired, previousEntry = currentText) {
            onSave(it)
            dismiss()
        }
    }
}
