/*
 * Runs MyDayFragment.openNewActivityFrom for the held fragment when invoked.
 */
package com.garrebex.androidapp.ui.myday

internal class DayRefreshAction(
    private val fragment: MyDayFragment,
) : () -> Unit {
    override fun invoke() {
        MyDayFragment.openNewActivityFrom(fragment)
    }
}
