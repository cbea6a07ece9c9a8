package com.garrebex.core.util

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Locale

object DateTimeFormatters {

    fun getMMMdd(): DateTimeFormatter {
        // Built on each call, so a changed default locale is picked up.
        return DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())
    }

    fun getHHmmFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }
}
