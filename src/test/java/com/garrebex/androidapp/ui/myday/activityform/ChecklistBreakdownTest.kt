/*
 * Fills the create-activity form for tomorrow at 10:00 for 30 minutes and adds one handwritten
 * checklist item. It runs the feature-gated step generator and appends each generated step to the
 * checklist. After saving, the activity is fetched straight from the web service. Its checklist
 * must list the handwritten item first, followed by the generated steps in the order they arrived.
 */
package com.garrebex.androidapp.ui.myday.activityform

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class ChecklistBreakdownTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun checklistBuiltInTheFormIsSavedInItsOrder() = runBlocking {
        val day = LocalDate.now().plusDays(1)
        val form = host.createActivityForm()
        form.resetForDate(day)
        form.order.value = "Clean my room"
        form.setStartTime(LocalTime.of(10, 0), 30 * 60L)
        form.addChecklistItem("Open the window")
        // The AI breakdown, behind its free tries for an unpaid user; its steps join the checklist.
        form.runIfFeatureAccessible(FeatureTypeId.AIBreakdownItems, {
            form.generateChecklist("Clean my room", "en", "")
        }, {})
        // Generated steps arrive in the schedule value; each title is required to be non-null.
        val steps = host.await({ form.schedule.value.orEmpty() }) { it.isNotEmpty() }.map { it.title!! }
        steps.forEach { form.addChecklistItem(it) }
        // Waits until the form holds the handwritten item plus every step, e.g. 1 + 3 = 4 for
        // three steps, so the save includes them all.
        host.await({ form.itemsLiveData.value.orEmpty() }) { it.size == 1 + steps.size }
        form.runSuspend { _, _ -> }

        // The saved activity is read from the server for that one day, not from local storage.
        val profileId = host.app.profileData.getSelectedProfileId()!!
        val saved = host.app.webService.getActivities(profileId, day, day).single { it.title == "Clean my room" }
        assertTrue(steps.isNotEmpty())
        assertEquals(listOf("Open the window") + steps, saved.checklist!!.checklistItems!!.map { it.title })
    }
}
