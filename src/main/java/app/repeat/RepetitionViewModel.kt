/*
 * Holds the selected recurrence type for data binding and passes the cancel, save and custom
 * actions to callbacks supplied by the dialog.
 */
package app.repeat

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.garrebex.core.data.database.RecurrenceType

class RepetitionViewModel(
    initialRecurrenceValue: RecurrenceType?,
    private val customAllowed: Boolean,
    private val launchSelectCustomRepetition: () -> Unit,
    private val onSave: () -> Unit,
    private val onCancel: () -> Unit
) : BaseObservable() {

    /**
     * The value may start as null; readers in the dialog treat null as NO_REPEAT.
     */
    private val repetitionTypeHolder = ObservableField(initialRecurrenceValue)

    fun getRepetitionType() = repetitionTypeHolder

    fun isCustomAllowed() = customAllowed

    fun setRepetitionType(repetitionType: RecurrenceType) {
        repetitionTypeHolder.set(repetitionType)
    }

    fun cancel() = onCancel()

    fun save() = onSave()

    fun selectCustom() {
        // Setting Custom first makes the layout show it as selected while the custom picker is
        // being launched.
        repetitionTypeHolder.set(RecurrenceType.Custom)
        launchSelectCustomRepetition()
    }
}
