/*
 * Passes the calendar-selection dialog to the feature-lock interactor as the action to run for the
 * IntegrateCalendars feature.
 */
package com.garrebex.androidapp.ui.myday

import app.calendar.CalendarSelectDialogFragment
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

internal class IntegrateCalendarsFeatureAction(
    private val fragment: MyDayFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.featureLockInteractor.requireFeatureWithDefault(
            FeatureTypeId.IntegrateCalendars,
            {
                // Shown under tag CAL_SELECT via the parent fragment's parentFragmentManager;
                // requireParentFragment throws when this fragment has no parent.
                CalendarSelectDialogFragment.newInstance().show(
                    fragment.requireParentFragment().parentFragmentManager,
                    "CAL_SELECT",
                )
            },
        )
    }
}
