package input

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.regex.Pattern

/**
 * Model of the single-line input dialog: the layout binds title, placeholder, text and loading, and
 * the done action and the save button both call submit(canSave(text)). The text starts as the
 * previous entry; it can be saved when it is not blank (unless empty is allowed), matches the
 * pattern (if one is given) and, if asked, differs from the previous entry.
 */
class SingleLineInputViewModel(
    val title: String?,
    val placeholder: String?,
    private val allowEmpty: Boolean = false,
    private val previousEntry: String = "",
    private val patternToMatch: Pattern? = null,
    private val preventMatchingPreviousEntry: Boolean = false,
    private val onSubmit: (String) -> Unit,
) : BaseObservable() {
    val text = ObservableField<String>(previousEntry)

    val isLoading = ObservableBoolean(false)

    fun canSave(value: String?): Boolean {
        if (!allowEmpty && value.isNullOrBlank()) return false
        if (patternToMatch != null && !patternToMatch.matcher(value.orEmpty()).matches()) return false
        return !(preventMatchingPreviousEntry && value == previousEntry)
    }

    fun submit(canSave: Boolean) {
        if (canSave) onSubmit(text.get() ?: "")
    }
}
