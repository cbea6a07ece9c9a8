/*
 * Supplies a fresh Calendar for the current moment on each call.
 */
package signup

import java.util.Calendar

internal object CalendarProvider : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
