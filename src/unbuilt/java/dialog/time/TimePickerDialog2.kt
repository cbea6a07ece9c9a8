/*
 * Extends c_2 with timePicker, which sets up a dialog around an Android TimePicker: it applies the
 * 24-hour mode, optionally seeds hour and minute from a Calendar, and adds OK and cancel buttons.
 * On OK it passes a Calendar built from the picker to onTimeSelected. When validate is true, a
 * flag for the POSITIVE button follows a check on the picker after every change. The receiver is
 * returned through apply, so calls can be chained.
 */
package dialog.time

import android.widget.TimePicker
import d9.c_2
import d9.m_2
import java.util.Calendar

/** It sets the [timePicker] layout used to select the time. It can optionally have a default selected time. */
fun c_2.timePicker(
    calendar: Calendar? = null,
    validate: Boolean = false,
    is24HourView: Boolean = true,
    onTimeSelected: ((c_2, Calendar) -> Unit)? = null
): c_2 = apply {
    i9.a_2.b(this, j9.b_2.a, null, false, true, false, q9.e_2.a.i(k()), 22, null)

    val picker: TimePicker = l9.b_2.a(this).apply {
        setIs24HourView(is24HourView)
        // Only the hour of day and the minute are read from the calendar; when it is null, nothing
        // is seeded.
        if (calendar != null) {
            l9.b_2.c(this, calendar.get(Calendar.HOUR_OF_DAY))
            l9.b_2.f(this, calendar.get(Calendar.MINUTE))
        }
    }
    picker.setOnTimeChangedListener(object : TimePicker.OnTimeChangedListener {
        override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
            val itIsValid = l9.a_2.a(picker)
            // The expression !validate || itIsValid is true whenever validation is off; for
            // example, validate = false with a failing check still sets true.
            e9.a_2.d(this@timePicker, m_2.POSITIVE, !validate || itIsValid)
        }
    })

    c_2.u(this, android.R.string.ok, null, {
        if (onTimeSelected != null) {
            // The picker is looked up again when OK is pressed, so the Calendar handed on reflects
            // the time shown at that moment.
            val picker = l9.b_2.a(this)
            onTimeSelected(it, l9.a_2.b(picker))
        }
    }, 2, null)
    c_2.r(this, android.R.string.cancel, null, null, 6, null)

    if (validate) {
        // This second listener is attached only in validate mode, where validate is already true,
        // so the flag equals itIsValid.
        val timeChangeListener = k9.a_2(k(), l9.b_2.a(this)) {
            val itIsValid = l9.a_2.a(it)
            e9.a_2.d(this, m_2.POSITIVE, !validate || itIsValid)
        }
        // Releases the change listener once the dialog goes away
        g9.a_2.c(this) {
            timeChangeListener.g()
        }
    }
}
