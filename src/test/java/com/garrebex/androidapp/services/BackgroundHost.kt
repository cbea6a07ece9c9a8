package com.garrebex.androidapp.services

import android.Manifest
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.ChecklistForCreationDto
import com.garrebex.core.data.webapi.dto.ChecklistItemForCreationDto
import com.garrebex.core.util.Resource
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** A logged-in user on the stand-in server, with the background test application and notifications allowed. */
class BackgroundHost {
    val host = LoggedInHost()
    /**
     * This is a getter, so it always reads the application Robolectric holds for the current test.
     * The cast fails unless the test's config names BackgroundTestApplication.
     */
    val app get() = host.app as BackgroundTestApplication

    init {
        // The permission is granted at construction, before any test posts, because the tests
        // assert on what reaches the notification manager.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Blocks until the repository call returns. The end time is start plus minutes, and the
     * duration field gets the same span in seconds, so 30 minutes gives 1800. Any steps become a
     * checklist whose items keep the order given, with index 0 first. With no steps the checklist
     * is null.
     */
    fun create(title: String, start: LocalDateTime, minutes: Long, vararg steps: String, type: ActivityType = ActivityType.Scheduled) = runBlocking {
        app.activities.createActivity(
            ActivityForCreationDto(
                title, "Eat", start, start.plusMinutes(minutes), minutes * 60, type, "#F4A261", null,
                RecurrenceType.NO_REPEAT, allowEarlyStart = true, allowEarlyEnd = true,
                checklist = if (steps.isEmpty()) null else ChecklistForCreationDto(
                    steps.mapIndexed { i, step -> ChecklistItemForCreationDto(step, null, null, index = i) }
                ),
            )
        )
    }

    /**
     * The cast throws unless the repository answers with success. Returns the first of today's
     * activities whose title matches exactly, or null.
     */
    fun today(title: String): TiimoActivity? = runBlocking {
        (app.activities.getActivitiesForDay(LocalDate.now(), true) as Resource.Success).data.firstOrNull { it.title == title }
    }

    /**
     * Delegates to the inner host's polling loop.
     */
    fun <T> await(read: () -> T, done: (T) -> Boolean) = host.await(read, done)

    /**
     * Closes the widget presenter's thread pool first, then stops the server and restores what the
     * inner host changed.
     */
    fun stop() {
        app.widgetDispatcher.close()
        host.stop()
    }
}
