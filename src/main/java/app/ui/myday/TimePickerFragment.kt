package app.ui.myday

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Time picker opened from a time text; the picked hour and minute go to onTimeSet. The clock
 * follows the device's 12/24-hour setting.
 */
class TimePickerFragment(
    private val anchor: TextView,
    private val hour: Int,
    private val minute: Int,
    private val onTimeSet: (hour: Int, minute: Int) -> Unit,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TimePickerDialog(requireContext(), { _, h, m -> onTimeSet(h, m) }, hour, minute, DateFormat.is24HourFormat(anchor.context))
}
