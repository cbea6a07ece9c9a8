package input

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Model of the single-line input dialog: the layout binds title, placeholder, text and loading, and
 * the done action and the save button both call submit(canSave(text)).
 */
class SingleLineInputViewModel(
    val title: String?,
    val placeholder: String?,
    private val allowEmpty: Boolean,
    private val onSubmit: (String) -> Unit,
) : BaseObservable() {
    val text = ObservableField<String>("")

    val isLoading = ObservableBoolean(false)

    fun canSave(value: String?): Boolean = allowEmpty || !value.isNullOrBlank()

    fun submit(canSave: Boolean) {
        if (canSave) onSubmit(text.get() ?: "")
    }
}
