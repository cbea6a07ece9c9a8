/*
 * Checks that setMinutesBeforePending(15) updates the model's own state and writes through to the
 * stored preferences, which a new PreferenceWrapper reads back. It also checks that a second
 * NotificationPreferencesViewModel built on the same preferences starts with 15.
 */
package com.garrebex.androidapp.ui.me

import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesViewModel
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.PreferenceWrapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class NotificationPreferencesViewModelTest {
    @get:Rule
    val host = StandInServerRule()
    private val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication

    @Test
    fun theChosenMinutesAreStoredAndTheScreenReopensWithThem() {
        val model = NotificationPreferencesViewModel(app.preferences, app.configuration)
        model.setMinutesBeforePending(15)

        // This is read right after the call without waiting, so the model's state has to change
        // before setMinutesBeforePending returns.
        assertEquals(15, model.minutesBeforePending.value.minutesBeforeStart)
        assertEquals(15, PreferenceWrapper(app).minutesBeforePending)
        // This check passes only if 15 was saved to the preferences, because the new model shares
        // no state with the first one apart from app.preferences and app.configuration.
        assertEquals(15, NotificationPreferencesViewModel(app.preferences, app.configuration).minutesBeforePending.value.minutesBeforeStart)
    }
}
