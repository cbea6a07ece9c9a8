/*
 * Creates a five-minute activity on the server and a routine named "Morning" around its server id.
 * It checks that the routine library lists that routine, reports loading finished and ends with
 * the user tab selected. It then deletes the routine and waits for the repository to confirm that
 * no routines remain. A reload must then list nothing.
 */
package com.garrebex.androidapp.ui.myday.routines

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.util.Resource
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class RoutineLibraryViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun routinesMadeOnTheServerAreListedAndOneDeleted() {
        // runBlocking covers only the setup, since the test function is not itself suspending;
        // each cast fails the test if its call does not succeed.
        runBlocking {
            val start = LocalDateTime.now().plusHours(2)
            val made = host.app.activities.createActivity(
                ActivityForCreationDto(
                    "Brush teeth", null, start, start.plusMinutes(5), 300, ActivityType.Scheduled, "#F4A261", null,
                    RecurrenceType.NO_REPEAT, allowEarlyStart = true, allowEarlyEnd = true
                )
            ) as Resource.Success
            // The routine is built from the server id of the activity just created.
            host.app.activities.createRoutine("Morning", listOf(made.data!!.serverId)) as Resource.Success
        }
        val library = RoutineLibraryViewModel(host.app.activities)
        // The flag is set to false before loading, and the check after loadLibrary expects true,
        // so loading switches the selection to the user routines.
        library.setUserRoutineSelected(false)
        library.loadLibrary()
        assertEquals(true, library.userRoutineSelected.value)
        val listed = host.await({ library.routines.value.orEmpty() }) { it.isNotEmpty() }
        assertEquals(listOf("Morning"), listed.map { it.name })
        // By the time routines are listed, the loading flag must be false; the !! fails the test
        // if it was never set.
        assertFalse(library.loading.value!!)

        library.deleteRoutine(listed.single())
        // Polls the repository until it returns an empty success, so the reload below sees the
        // state after the delete; a failed fetch yields null and keeps the wait going.
        host.await({ runBlocking { (host.app.activities.getRoutines() as? Resource.Success)?.data } }) { it?.isEmpty() == true }
        library.loadLibrary()
        assertEquals(emptyList<String>(), host.await({ library.routines.value.orEmpty() }) { it.isEmpty() }.map { it.name })
    }
}
