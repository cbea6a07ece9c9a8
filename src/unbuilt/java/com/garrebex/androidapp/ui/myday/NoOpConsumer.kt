/*
 * A single shared date callback whose invoke ignores its argument and does nothing.
 */
package com.garrebex.androidapp.ui.myday

import date.LocalDate2

object NoOpConsumer : (LocalDate2) -> Unit {
    override fun invoke(it: LocalDate2) {}
}
