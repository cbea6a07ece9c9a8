/*
 * Returns the zone's offset in seconds at UTC midnight of the date, so epoch day 1 queries
 * 86,400,000 ms.
 */
package com.garrebex.core.util.extensions

import android.icu.util.TimeZone
import android.os.Build
import androidx.annotation.RequiresApi
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

@RequiresApi(Build.VERSION_CODES.N)
fun TimeZone.getOffsetSeconds(forDate: LocalDate) =
  getOffset(
    TimeUnit.DAYS.toMillis(
      forDate.toEpochDay()
    )
  ) / 1000L
