package input

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.regex.Pattern

/**
 * Model of the single-line input dialog: the text starts as the previous entry, and it can be
 * saved when it is not blank, matches the pattern (if one is given) and, if asked, differs from
 * the previous entry.
 */
class SingleLineInputViewModel(
    val title: String,
    val placeholder: String,
    private val previousEntry: String,
    private val patternToMatch: Pattern?,
    private val preventMatchingPreviousEntry: Boolean,
    private val onSubmit: (String) -> Unit,
) : BaseObservable() {
    val text = ObservableField(previousEntry)
    val isLoading = ObservableBoolean(false)

    fun canSave(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        if (patternToMatch != null && !patternToMatch.matcher(value).matches()) return false
        return !(preventMatchingPreviousEntry && value == previousEntry)
    }

    fun submit(canSave: Boolean) {
        if (canSave) onSubmit(text.get() ?: "")
    }
}
