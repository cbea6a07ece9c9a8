package app.ui.myday

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Time picker opened from a time text; the picked hour and minute go to onTimeSet. The clock
 * follows the device's 12/24-hour setting. A picker the framework recreates has no time text
 * and closes.
 */
class TimePickerFragment(
    private val anchor: TextView? = null,
    private val hour: Int = 0,
    private val minute: Int = 0,
    private val onTimeSet: (hour: Int, minute: Int) -> Unit = { _, _ -> },
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismiss()
        return TimePickerDialog(requireContext(), { _, h, m -> onTimeSet(h, m) }, hour, minute, DateFormat.is24HourFormat(anchor?.context ?: requireContext()))
    }
}
