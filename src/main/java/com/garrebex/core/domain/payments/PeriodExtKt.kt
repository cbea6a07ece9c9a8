/*
 * Converts a billing period into an approximate day count, treating a month as 30 days and a year
 * as the current calendar year's length.
 */
@file:JvmName("PeriodExtKt")

package com.garrebex.core.domain.payments

import com.revenuecat.purchases.models.Period
import java.time.LocalDate

fun Period.days(): Int =
    when (unit) {
      Period.Unit.DAY -> value
      Period.Unit.WEEK -> value * 7
      Period.Unit.MONTH -> value * 30
      Period.Unit.YEAR -> value * LocalDate.now().lengthOfYear()
      // An unknown unit yields 0 days.
      Period.Unit.UNKNOWN -> 0
    }
