/*
 * Creates the single-line input dialog with its model already set. The fragment inflates a
 * data-bound layout and binds that model, whose submit callback delivers the text and closes the
 * dialog.
 */
package input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.SingleLineInputDialogBinding
import java.util.regex.Pattern

/**
 * Builds the single-line input dialog; the caller shows it. The edited text goes to onEdited and
 * the dialog closes.
 */
object InputDialogs {
    fun show(
        headline: String,
        enterText: String,
        previousEntry: String = "",
        patternToMatch: Pattern? = null,
        preventMatchingPreviousEntry: Boolean = false,
        onEdited: (String) -> Unit,
    ): DialogFragment = SingleLineInputDialog().apply {
        // onEdited runs before dismiss, so the caller gets the text while the dialog is still
        // open.
        model = SingleLineInputViewModel(headline, enterText, previousEntry = previousEntry, patternToMatch = patternToMatch, preventMatchingPreviousEntry = preventMatchingPreviousEntry) {
            onEdited(it)
            dismiss()
        }
    }

    class SingleLineInputDialog : DialogFragment() {
        /**
         * show sets this before display. A fragment the system recreates starts with null here,
         * and its layout is bound to no model.
         */
        var model: SingleLineInputViewModel? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = SingleLineInputDialogBinding.inflate(inflater, container, false)
            binding.setModel(model)
            return binding.root
        }
    }
}
