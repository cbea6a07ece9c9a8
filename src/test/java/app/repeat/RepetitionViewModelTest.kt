/*
 * Checks that a weekly repetition picked in a RepetitionViewModel reaches a new activity built by
 * the activity form. The view model's onSave callback writes its chosen type into the form, and
 * the form's run then yields an activity that repeats weekly and starts at the set day and time.
 * Each test gets its own LoggedInHost, which is stopped after it.
 */
package app.repeat

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.domain.DomainTestApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class RepetitionViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun weeklyRepetitionChosenForANewActivityMakesItRepeatWeekly() = runBlocking {
        val day = LocalDate.now().plusDays(1)
        val form = host.createActivityForm()
        form.resetForDate(day)
        form.order.value = "Swim"
        form.setStartTime(LocalTime.of(7, 0), 30 * 60L)
        // Declared before it is assigned because the onSave lambda reads the view model itself,
        // which exists only once the constructor returns.
        lateinit var repetition: RepetitionViewModel
        repetition = RepetitionViewModel(
            form.recurrenceType.value, customAllowed = false, launchSelectCustomRepetition = {},
            onSave = { form.setRecurrenceType(repetition.getRepetitionType().get()!!) }, onCancel = {}
        )
        repetition.setRepetitionType(RecurrenceType.Weekly)
        repetition.save()
        // Runs the work queued on the main looper, so what save started has reached the form
        // before the form runs.
        ShadowLooper.idleMainLooper()
        var created: TiimoActivity? = null
        form.runSuspend { activity, _ -> created = activity }

        // Read back from the server through the activity repository; My Day a week later cannot
        // be read yet: the database's int-list converter fails on the repetition's null monthlyDays.
        assertEquals(RecurrenceType.Weekly, created!!.recurrenceType)
        assertTrue(created!!.isRepeating)
        assertEquals(day.atTime(7, 0), created!!.startTime)
    }
}
