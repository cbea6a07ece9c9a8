/*
 * Exercises the database from DataBaseModule on the Robolectric application. The tests cover an
 * activity saved and read back by profile and day, and an unsent action queued, replayed through
 * syncActions and deleted. They also cover two offline checklist actions for one activity both
 * being kept, a replayed Reset, and a monthly recurrence surviving the round trip. The last test
 * checks an item on an activity whose actual start falls on a different day from its planned one.
 * Each test uses the database built for its own test instance, closed in @After.
 */
package com.garrebex.core.data.database

import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.ChecklistActionType
import com.garrebex.core.data.webapi.dto.ChecklistDto
import com.garrebex.core.data.webapi.dto.ChecklistItemDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DataBaseTest {
    /**
     * JUnit 4 creates a new instance of the class for each test, so each test gets its own
     * database, which close shuts afterwards.
     */
    private val module = DataBaseModule()
    private val db = module.provideDatabaseInstance(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    /**
     * Builds an activity for profile p1 with server id a1, 30 minutes (1800 s) long, with one
     * checklist item c1 and actual times equal to the planned ones.
     */
    private fun activity(start: LocalDateTime) = TiimoActivity(
        serverId = "a1", profileId = "p1", title = "Walk", description = "", startTime = start,
        endTime = start.plusMinutes(30), pauseTime = null, durationInSeconds = 1800, isRepeating = false,
        recurrenceType = RecurrenceType.NO_REPEAT, customRecurrence = null, playState = TiimoEventState.Pending,
        tiimoEventSchedulingType = ActivityType.Scheduled, sortPriority = 0, iconUrl = null, iconId = null,
        iconType = IconType.None, backgroundColor = "#558BF7",
        checklistItems = listOf(ChecklistItem(id = "c1", title = "Shoes")),
        completedAt = null, startTimeActual = start, endTimeActual = start.plusMinutes(30), durationActualInSeconds = 0L,
    )

    @Test
    fun activitySavedIsReadBackByDay() {
        val day = LocalDate.of(2026, 3, 4)
        val saved = activity(day.atTime(10, 0))
        val dao = module.provideTiimoActivityDao(db)
        dao.insert(saved)

        // The row read back equals the one saved, so every field survives the round trip, the
        // checklist included.
        assertEquals(listOf(saved), dao.getActivitiesForDay("p1", day))
        assertEquals("Shoes", dao.getActivitiesForDay("p1", day).single().checklistItems!!.single().title)
        // The next day and another profile both return nothing, so the query filters on both day
        // and profile.
        assertTrue(dao.getActivitiesForDay("p1", day.plusDays(1)).isEmpty())
        assertTrue(dao.getActivitiesForDay("p2", day).isEmpty())
    }

    @Test
    fun unsentActionIsQueuedReplayedAndDrained() {
        val start = LocalDate.of(2026, 3, 4).atTime(10, 0)
        val activityDao = module.provideTiimoActivityDao(db)
        val actionDao = module.provideUnsentActionDao(db)
        val saved = activity(start)
        activityDao.insert(saved)

        // Queues a pause of the saved instance at 10:05, five minutes after its 10:00 start.
        actionDao.saveAction(UnsentAction(saved.instanceId, "a1", "p1", ActivityAction.Paused, start.plusMinutes(5)))
        val queued = actionDao.getUnsentActions().single()
        // No actionId is passed when the action is built, so a positive value means the store
        // assigned one on insert.
        assertTrue(queued.actionId > 0)

        // Replaying applies the action to the stored row: the state becomes Paused and pauseTime
        // takes the action's time, 10:05.
        activityDao.syncActions(listOf(queued))
        val paused = activityDao.getTiimoActivityByInstanceId(saved.instanceId)!!
        assertEquals(TiimoEventState.Paused, paused.playState)
        assertEquals(start.plusMinutes(5), paused.pauseTime)

        // Deleting the replayed action empties the queue.
        actionDao.deleteAction(queued)
        assertTrue(actionDao.getUnsentActions().isEmpty())
    }

    @Test
    fun twoChecklistItemsOfOneActivityCheckedOfflineAreBothQueued() {
        val time = LocalDate.of(2026, 3, 4).atTime(10, 0)
        val itemDao = module.provideUnsentItemDao(db)

        // Both actions share activity id i1 and differ in item id and time; keeping both shows the
        // queue is not keyed by the activity alone.
        itemDao.insertAction(UnsentItem("c1", ChecklistActionType.Checked, time, time, activityId = "i1"))
        itemDao.insertAction(UnsentItem("c2", ChecklistActionType.Checked, time.plusMinutes(1), time, activityId = "i1"))

        // The ids are sorted because the order of reading is not part of the check.
        assertEquals(listOf("c1", "c2"), itemDao.getAllItems().map { it.checklistItemId }.sorted())
    }

    @Test
    fun aReplayedResetKeepsTheActivitysLength() {
        val start = LocalDate.of(2026, 3, 4).atTime(10, 0)
        val activityDao = module.provideTiimoActivityDao(db)
        val saved = activity(start)
        activityDao.insert(saved)

        // A Reset at 10:05 is replayed on the 10:00 activity that lasts 1800 s.
        activityDao.syncActions(listOf(UnsentAction(saved.instanceId, "a1", "p1", ActivityAction.Reset, start.plusMinutes(5))))
        val reset = activityDao.getTiimoActivityByInstanceId(saved.instanceId)!!
        assertEquals(TiimoEventState.Pending, reset.playState)
        // After the reset, endTime is the start of the day plus the 30-minute length, i.e. 00:30
        // on that date, so the length is kept while the time restarts from midnight.
        assertEquals(start.toLocalDate().atStartOfDay().plusMinutes(30), reset.endTime)
    }

    @Test
    fun aMonthlyActivityIsReadBackAsMonthly() {
        // copy changes only the two recurrence fields of an otherwise ordinary activity.
        val saved = activity(LocalDate.of(2026, 3, 4).atTime(10, 0)).copy(isRepeating = true, recurrenceType = RecurrenceType.Monthly)
        val dao = module.provideTiimoActivityDao(db)
        dao.insert(saved)

        // Read back by instance id, not by day, so only the stored recurrence type is checked.
        assertEquals(RecurrenceType.Monthly, dao.getTiimoActivityByInstanceId(saved.instanceId)!!.recurrenceType)
    }

    @Test
    fun aChecklistItemIsCheckedOnAnActivityStartedOnAnotherDayThanPlanned() {
        // Planned for yesterday, actually started today, as the server sends a moved activity.
        val today = LocalDate.of(2026, 3, 4).atTime(10, 0)
        val yesterday = today.minusDays(1)
        // Planned for yesterday at 10:00 but actually started today at 10:00, with one unchecked
        // checklist item c1.
        val dto = ActivityDto(
            activityId = "a1", title = "Walk", description = null, activityType = ActivityType.Scheduled, sortPriority = 0,
            pausedTime = null, startTime = yesterday, endTime = yesterday.plusMinutes(30), duration = 1800,
            startTimeActual = today, endTimeActual = today.plusMinutes(30), durationActual = 0L, isRepeating = false,
            recurrenceType = RecurrenceType.NO_REPEAT,
            checklist = ChecklistDto("l1", false, listOf(ChecklistItemDto("c1", null, "Shoes", null, false, null, null))),
            completedAt = null,
        )
        val dao = module.provideTiimoActivityDao(db)
        // The stored activity is built from the profile id and the DTO.
        dao.insert(TiimoActivity("p1", dto))
        // It is found under today's date, so the day lookup follows the actual start, not the
        // planned one.
        val stored = dao.getActivitiesForDay("p1", today.toLocalDate()).single()

        // Checking the item read back must persist on the same instance, found again by its
        // instance id.
        dao.checkItem(stored.checklistItems!!.single())
        assertTrue(dao.getTiimoActivityByInstanceId(stored.instanceId)!!.checklistItems!!.single().isChecked)
    }
}
