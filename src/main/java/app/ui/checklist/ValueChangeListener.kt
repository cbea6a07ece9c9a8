package app.ui.checklist

/**
 * Receives a number picker's new value.
 */
interface ValueChangeListener {
    fun onValueChanged(newValue: Int)
}
