/*
 * Data-binding adapters that forward a NumberPicker's new value to a ValueChangeListener and set
 * its value from a Long.
 */
package app.ui.checklist

import androidx.databinding.BindingAdapter
import com.shawnlin.numberpicker.NumberPicker

@BindingAdapter("onChangeListener")
fun bindOnChangeListener(view: NumberPicker, onChangeListener: ValueChangeListener) {
    view.setOnValueChangedListener { _, _, newVal ->
        onChangeListener.onValueChanged(newVal)
    }
}

@BindingAdapter("value")
fun setPickerValue(view: NumberPicker, value: Long) {
    // toInt keeps only the low 32 bits.
    view.value = value.toInt()
}
