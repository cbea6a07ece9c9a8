package com.garrebex.core.util

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Locale

object DateTimeFormatters {

    val MMMdd: DateTimeFormatter
        // Built on each read, so a changed default locale is picked up.
        get() = DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())

    val HHmmFormatter: DateTimeFormatter
        get() = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
}
