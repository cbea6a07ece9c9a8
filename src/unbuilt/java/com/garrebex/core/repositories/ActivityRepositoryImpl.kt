/*
 * Keeps a local database of the selected profile's activities in step with the web API, merges in
 * device-calendar events, and queues checklist ticks and activity actions for later delivery.
 * Reads mostly go to the DAO, after refreshActivities has optionally pulled a two-day window from
 * the server. A per-date in-memory cache and the lastFetch time let a repeat refresh within five
 * minutes be skipped. Writes change the DAO first, record an UnsentItem or UnsentAction, then
 * start a background coroutine that waits five seconds before sending the queued rows. The flags
 * isRefreshing, isWaiting and isWaitingToSendAction keep these passes from overlapping, and most
 * public methods wrap results and exceptions in Resource through ResponseHandler.
 */
package com.garrebex.core.repositories

import android.content.Context
import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.TiimoActivityDao
import com.garrebex.core.database.TiimoEvent
import com.garrebex.core.database.UnsentAction
import com.garrebex.core.database.UnsentActionDao
import com.garrebex.core.database.UnsentItem
import com.garrebex.core.database.UnsentItemDao
import com.garrebex.core.util.CalendarService
import com.garrebex.core.util.NoSelectedProfileException
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datastore.profile.ProfileDataStore
import com.garrebex.core.util.getLocaleString
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.dto.ActivityEventDto
import com.garrebex.core.webapi.dto.ActivityForCreationDto
import com.garrebex.core.webapi.dto.ActivityUpdateDto
import com.garrebex.core.webapi.dto.ChecklistActionDto
import com.garrebex.core.webapi.dto.ChecklistActionType
import com.garrebex.core.webapi.dto.DeletionType
import com.garrebex.core.webapi.dto.InsertRoutineDto
import com.garrebex.core.webapi.dto.IntroRoutineForInsertionDto
import com.garrebex.core.webapi.dto.RoutineForCreationDto
import com.garrebex.core.webapi.dto.RoutineInfoDto
import com.garrebex.core.webapi.util.ResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import retrofit2.HttpException

/**
 * All state below lives on the instance, so every caller using one instance shares the date cache,
 * the fetch time and the three flags.
 */
class ActivityRepositoryImpl(
    private val webService: WebService,
    private val tiimoActivityDao: TiimoActivityDao,
    private val profileDataStore: ProfileDataStore,
    private val unsentItemDao: UnsentItemDao,
    private val unsentActionDao: UnsentActionDao,
    private val calendarService: CalendarService,
    private val preferenceWrapper: PreferenceWrapper
): ActivityRepository {

    private val responseHandler = ResponseHandler()
    /**
     * Set while refreshActivities runs, so a second, unforced call returns at once. It is cleared
     * at the cache-hit return and after the try block.
     */
    var isRefreshing = false
    /**
     * Starts an hour back, so the first cache check fails the five-minute test even if a cache
     * entry were present.
     */
    private var lastFetch = LocalDateTime.now().minusHours(1)
    private var lastRefreshTime = LocalDateTime.now()
        .minusDays(1)
    /**
     * Maps a day to the activities last fetched for it. It is replaced as a whole on every fetch,
     * so only days from the latest response remain. An entry set to an empty list counts as a
     * miss, and the next refresh of that day goes to the server.
     */
    private var dateActivityCache = mutableMapOf<LocalDate, List<TiimoActivity>>()
    /**
     * Both flags are true while a background send pass is pending: isWaiting for checklist items
     * and isWaitingToSendAction for activity actions. refreshActivities polls them before
     * fetching.
     */
    private var isWaiting = false
    private var isWaitingToSendAction = false


    /**
     * Pushes pending local changes, waits for those passes, then, unless the cache is fresh,
     * fetches the day and the day after from the server and writes the rows to the DAO. When
     * forceServerCall is true, it ignores both the isRefreshing guard and the cache.
     */
    private suspend fun refreshActivities(date: LocalDate = LocalDate.now(), forceServerCall: Boolean = false) {
        if (isRefreshing && !forceServerCall) {
            return
        }
        isRefreshing = true

        // Starts a checklist send pass only if rows are queued, so the wait loop below does not
        // stall when nothing is pending.
        if (unsentItemDao.getAllItems().isNotEmpty()) {
            syncChecklistItems()
        }

        if (unsentActionDao.getUnsentActions().isNotEmpty()) {
            sendUnsentActivityActions()
        }

        // Polls once a second until both send passes have cleared their flags. Each pass sleeps
        // five seconds first, so with one queued item this loop runs about five times before the
        // fetch.
        while (isWaiting || isWaitingToSendAction) {
            delay(1000)
        }

        // Cache hit rule: an entry exists, the last fetch was at most five minutes ago, the call
        // is not forced and the list is non-empty. For example, after a fetch at 10:00, an
        // unforced call at 10:04 gives 4 ≤ 5 and returns early, while a call at 10:06 gives 6 and
        // fetches again.
        try {

            //there are already activities for this date
            if (dateActivityCache[date]?.let { cachedActivities ->
                    val timeFromLastFetch = lastFetch.until(
                        LocalDateTime.now(),
                        ChronoUnit.MINUTES
                    )

                    //skip the fetch when the last fetch was at most five minutes ago
                    if (timeFromLastFetch <= 5 && !forceServerCall) {
                        cachedActivities.isNotEmpty()
                    } else {
                        false
                    }
                } == true) {
                isRefreshing = false
                return
            }

            // The name holds a profile id, not activities. With no selected profile, it falls back
            // to the first profile from the server, and an empty profile list makes first() throw
            // into the catch below.
            val activities =
                profileDataStore.getSelectedProfileId() ?: webService.getProfiles().first().profileId

            // The window covers two days: for a Monday it requests Monday to Tuesday, so the cache
            // may gain keys for both days.
            val endDate = date.plusDays(1)
            val newActivities = activities
                .let { profileId ->
                    webService.getActivitiesFlat(
                        profileId,
                        date,
                        endDate
                    ).map { TiimoActivity(profileId, it) }
                }
            // Grouped by each activity's start date. This replaces every older entry, including
            // days outside this window.
            dateActivityCache = newActivities.groupBy { activity ->
                activity.startTime.toLocalDate()
            }.toMutableMap()
            // Updated only after a successful fetch, so a failed call leaves the cache check
            // working against the older time.
            lastFetch = LocalDateTime.now()

            // Hands the DAO the same profile id and window that were requested, together with the
            // fetched rows.
            tiimoActivityDao.updateDateRange(activities, date, endDate, newActivities)

            // Re-applies the still-queued checklist items and then the actions through the DAO, so
            // they follow the server rows just written.
            syncUnsentChecklistItems()

            syncUnsentActivityActions()

        } catch (e: Exception) {
            // Any failure is logged and swallowed. The caller gets no error and reads whatever the
            // DAO already holds.
            e.log()
        }
        isRefreshing = false
    }

    /**
     * Fire-and-forget: launches in a fresh IO scope and returns at once. The synchronized block
     * makes the check and the set of isWaitingToSendAction one step, so two calls at the same
     * moment start a single pass.
     */
    private fun sendUnsentActivityActions() {
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@ActivityRepositoryImpl) {
                if (isWaitingToSendAction) {
                    return@launch
                }

                isWaitingToSendAction = true
            }

            // Applies the queued actions to the DAO before the delay.
            syncUnsentActivityActions()

            // The five-second pause batches work: actions queued during it are read and sent in
            // this same pass.
            delay(5 * 1000)

            try {
                // Posts each queued action in order. A row is deleted on success or on 404, and
                // any other status leaves it queued for a later pass. A thrown exception stops the
                // loop and leaves the remaining rows queued.
                unsentActionDao.getUnsentActions().forEach { action ->
                    webService.postActivityEvent(
                        action.profileId,
                        ActivityEventDto(
                            action.action,
                            action.activityId,
                            action.actionTime
                        )
                    ).also { response ->
                        if (response.isSuccessful || response.code() == 404) {
                            unsentActionDao.deleteAction(action)
                        }
                    }
                }
            } catch (e: Exception) {
                e.log()
            } finally {
                // Cleared in finally so that a failure does not block later passes.
                isWaitingToSendAction = false
            }
        }
    }

    /**
     * Applies queued checklist rows to the DAO right away. It then starts one delayed send pass
     * unless one is already pending.
     */
    private suspend fun syncChecklistItems() {
        syncUnsentChecklistItems()
        if (!isWaiting) {
            isWaiting = true
            CoroutineScope(Dispatchers.IO).launch {
                // Rows queued during this pause go out in the same pass.
                delay(5 * 1000)
                val unsentList = unsentItemDao.getAllItems()
                // With no selected profile, the pass ends, the flag is cleared and the rows stay
                // queued.
                val profileId = profileDataStore.getSelectedProfileId() ?: run {
                    isWaiting = false
                    return@launch
                }
                // Each call is enqueued without waiting for it. Its response goes to a
                // ChecklistActionCallback given this repository and the item.
                unsentList.forEach { item ->
                    webService.checklistAction(
                        profileId,
                        ChecklistActionDto(
                            item.checklistItemId,
                            item.actionType,
                            item.actionTime,
                            item.checklistDate
                        )
                    ).enqueue(ChecklistActionCallback(this@ActivityRepositoryImpl, item))
                }
                // Cleared as soon as the calls are enqueued, before their responses arrive, so
                // refreshActivities may fetch while they are still in flight.
                isWaiting = false
            }
        }
    }

    /**
     * Hands every queued action to the DAO without sending anything.
     */
    private fun syncUnsentActivityActions() {
        val unsentActions = unsentActionDao.getUnsentActions()
        tiimoActivityDao.syncActions(unsentActions)
    }

    /**
     * Hands every queued checklist row to the DAO without sending anything.
     */
    private fun syncUnsentChecklistItems() {
        val unsentItems = unsentItemDao.getAllItems()
        tiimoActivityDao.syncChecklistItems(unsentItems)
    }


    /**
     * Without an activityInstanceId, it returns an error before touching storage. Otherwise it
     * checks locally, queues a Checked row dated by the parent activity's start time (null if the
     * activity is absent), then schedules sending. A null item id is stored as an empty string.
     */
    override suspend fun checkItem(item: ChecklistItem): Resource<Unit> {
        return try {
            val id = item.activityInstanceId ?: return responseHandler.handleException(Exception("No id"))
            val activity = tiimoActivityDao.getTiimoActivityByInstanceId(id)
            tiimoActivityDao.checkItem(item)
            unsentItemDao.insertAction(UnsentItem(
                item.id ?: "",
                ChecklistActionType.Checked,
                LocalDateTime.now(),
                activity?.startTime,
                activityInstanceId = item.activityInstanceId?: ""
            ))
            syncChecklistItems()
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun clearActivities(): Resource<Unit> {
        return try {
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The server creates the activity first, and the row is inserted locally only after that
     * succeeds. The date cache is left as it is.
     */
    override suspend fun createActivity(activityCreateDto: ActivityForCreationDto): Resource<TiimoActivity> {
        return try {
            val profileId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val activity = webService.createActivity(profileId, activityCreateDto)
            val tiimoActivity = TiimoActivity(profileId, activity)
            tiimoActivityDao.insert(tiimoActivity)
            responseHandler.handleSuccess(tiimoActivity)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
    /**
     * A forced refresh of today follows, so the new routine's activities reach the DAO despite the
     * five-minute cache.
     */
    override suspend fun createIntroRoutine(): Resource<Unit> {
        return try {
            val id = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val dto = IntroRoutineForInsertionDto(LocalDateTime.now())
            webService.createIntroRoutine(id, dto, getLocaleString())
            refreshActivities(forceServerCall = true)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * A non-2xx response becomes an error whose message is the response's error body text.
     */
    override suspend fun createRoutine(title: String, activityIds: List<String>): Resource<Unit> {
        return try {
            val id = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val routineCreation = RoutineForCreationDto(title, activityIds)
            val call = webService.createRoutine(id, routineCreation)
            if (call.isSuccessful) {
                responseHandler.handleSuccess(Unit)
            } else {
                responseHandler.handleException(Exception(call.errorBody()?.string()))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The profile lookup sits outside the try, so a missing profile throws to the caller. Only
     * HttpException is turned into an error Resource. Server activities are deleted remotely, and
     * then all local rows with that serverId are removed when forDay is null, or only this row
     * otherwise. Calendar events are only marked as ignored, for future instances too when
     * ThisAndFutureInstances is chosen.
     */
    override suspend fun deleteActivity(
        activity: TiimoActivity,
        deletionType: DeletionType,
        forDay: LocalDate?
    ): Resource<Unit> {
        val id = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
        try {
            when {
                !activity.isFromExternalSource -> {
                    webService.deleteActivity2(id, activity.serverId, forDay, deletionType)
                    if (forDay == null) {
                        tiimoActivityDao.deleteByServerId(activity.serverId)
                    } else {
                        tiimoActivityDao.delete(activity)
                    }
                }
                else -> {
                    calendarService.addIgnoredEvent(activity, deletionType == DeletionType.ThisAndFutureInstances)
                }
            }

            // This value is discarded, and the method goes on to the cache reset below.
            responseHandler.handleSuccess(Unit)
        } catch (e: HttpException) {
            return responseHandler.handleException(e)
        }
        // An empty entry for the activity's day forces the following refresh to skip the cache.
        dateActivityCache[activity.startTime.toLocalDate()] = emptyList()
        refreshActivities(forDay ?: LocalDate.now(), false)
        return responseHandler.handleSuccess(Unit)
    }

    /**
     * Works only on local preferences: it adds the routine's collection id to the hidden set,
     * which getPremadeRoutines filters out.
     */
    override fun deletePremadeRoutine(routineToDelete: RoutineInfoDto): Resource<Unit> {
        return try {
            preferenceWrapper.deletedTiimoRoutines = preferenceWrapper.deletedTiimoRoutines.plus(routineToDelete.activityCollectionId)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Reads the profile through getSelectedProfile() rather than getSelectedProfileId(). A missing
     * profile returns an error Resource instead of throwing.
     */
    override suspend fun deleteRoutine(routineInfoDto: RoutineInfoDto): Resource<Unit> {
        return try {
            val profileId = profileDataStore.getSelectedProfile()?.id ?: return responseHandler.handleException(
                NoSelectedProfileException()
            )
            val call = webService.deleteRoutine(
                profileId,
                routineInfoDto.activityCollectionId
            )
            if (call.isSuccessful) {
                responseHandler.handleSuccess(Unit)
            } else {
                responseHandler.handleException(Exception(call.errorBody()?.string()))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * With no selected profile, it returns success with the unchanged activity. Calendar events
     * pass only Started and Ended on to calendarService, and any other action leaves them alone.
     * Server activities get their updated copy written to the DAO.
     */
    override suspend fun doActivityAction(
        tiimoActivity: TiimoActivity,
        action: ActivityAction,
        time: LocalDateTime,
        withServerCall: Boolean
    ): Resource<TiimoEvent> {
        return try {
            val id = profileDataStore.getSelectedProfileId() ?: return responseHandler.handleSuccess(tiimoActivity)
            val updatedActivity = tiimoActivity.copyWithAction(action, time)
            if (updatedActivity.isFromExternalSource) {
                when (action) {
                    ActivityAction.Started -> calendarService.startActivity(updatedActivity)
                    ActivityAction.Ended -> calendarService.endActivity(updatedActivity)
                    else -> {}
                }
            } else {
                tiimoActivityDao.update(updatedActivity)
            }

            // Decided from the original activity. Only server activities with withServerCall set
            // are queued and sent in the background, and the success returned below does not wait
            // for that send.
            val canDoServerCall = withServerCall && !tiimoActivity.isFromExternalSource

            if (canDoServerCall) {
                val unsentAction = UnsentAction(
                    updatedActivity.instanceId,
                    updatedActivity.serverId,
                    id,
                    action,
                    time
                )
                unsentActionDao.insertAction(unsentAction)
                sendUnsentActivityActions()
            }
            responseHandler.handleSuccess(updatedActivity)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Resets the profile store, the database, the cache and both timestamps to their starting
     * values, so the next refresh fetches again.
     */
    override suspend fun emptyData(): Resource<Unit> {
        return try {
            profileDataStore.clearData()
            tiimoActivityDao.clearData()
            dateActivityCache.clear()
            lastFetch = LocalDateTime.now().minusHours(1)
            lastRefreshTime = LocalDateTime.now()
                .minusDays(1)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
    /**
     * allowServerCall is passed as forceServerCall, so an allowed call always skips the
     * five-minute cache. The DAO rows and calendar events are then merged and sorted by start
     * time.
     */
    override suspend fun getActivitiesForDay(
        context: Context,
        date: LocalDate,
        allowServerCall: Boolean,
    ): Resource<List<TiimoActivity>> {
        return try {
            if (allowServerCall) {
                refreshActivities(date, allowServerCall)
            }

            // Without a selected profile, it returns an empty list, even if calendar events exist.
            val profileId = profileDataStore.getSelectedProfileId()
                ?: return responseHandler.handleSuccess(emptyList())

            val result = tiimoActivityDao.getActivitiesForDay(profileId, date)

            val externalEvents = calendarService.getEventsForDay(context, date)
            val mergedList = (result + externalEvents).sortedBy { it.startTime }
            responseHandler.handleSuccess(
                mergedList
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Runs an unforced refresh of today, whatever the activity's date, before reading. A row owned
     * by another profile is reported as not found.
     */
    override suspend fun getActivity(instanceId: String): Resource<TiimoActivity> {
        return try {
            refreshActivities()
            val profileId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val activity = tiimoActivityDao.getTiimoActivityByInstanceId(instanceId)
            if (activity == null || activity.profileId != profileId) {
                responseHandler.handleException(Exception("Activity not found"))
            } else {
                responseHandler.handleSuccess(activity)
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The refresh is unforced, so it may be served from the cache. Calendar events are kept only
     * if they end after now, then merged with the DAO rows and sorted by start time.
     */
    override suspend fun getCurrentAndPendingActivities(
        ctx: Context,
        allowServerCall: Boolean
    ): Resource<List<TiimoActivity>> {
        return try {
            if (allowServerCall) {
                refreshToday()
            }
            val profileId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val result =
                tiimoActivityDao.getCurrentAndUpcomingActivities(
                    profileId,
                    LocalDateTime.now()
                )
            val externalEvents = calendarService.getEventsForDay(ctx, LocalDate.now())
                .filter { it.endTime.isAfter(LocalDateTime.now()) }
            responseHandler.handleSuccess(
                (externalEvents + result).sortedBy { it.startTime }
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
    /**
     * Fetches routines in the device locale and drops any whose collection id was hidden by
     * deletePremadeRoutine.
     */
    override suspend fun getPremadeRoutines(): Resource<List<RoutineInfoDto>> {
        return try {
            val deleted = preferenceWrapper.deletedTiimoRoutines
            val premadeRoutines = webService.getCommonRoutines(getLocaleString())
            responseHandler.handleSuccess(premadeRoutines.filter { !deleted.contains(it.activityCollectionId) })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getRoutines(): Resource<List<RoutineInfoDto>> {
        return try {
            val id = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val routines = webService.getRoutines(id)
            responseHandler.handleSuccess(routines)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Same lookup and profile check as getActivity, with no refresh first.
     */
    override suspend fun getTiimoActivity(instanceId: String): Resource<TiimoActivity> {
        return try {
            val profileId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val activity = tiimoActivityDao.getTiimoActivityByInstanceId(instanceId)
            if (activity == null || activity.profileId != profileId) {
                responseHandler.handleException(Exception("Activity not found"))
            } else {
                responseHandler.handleSuccess(activity)
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Reads only the local database. Without a profile, it answers false.
     */
    override suspend fun hasActivitiesOnDay(now: LocalDate): Resource<Boolean> {
        return try {
            val id = profileDataStore.getSelectedProfileId() ?: return responseHandler.handleSuccess(false)
            val result = tiimoActivityDao.getActivitiesForDay(id, now)
            responseHandler.handleSuccess(result.isNotEmpty())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Upserts the rows, then runs an unforced refresh of today, which may return early on a cache
     * hit.
     */
    override suspend fun insertActivities(activityList: List<TiimoActivity>): Resource<Unit> {
        return try {
            tiimoActivityDao.upsert(activityList)
            refreshActivities(LocalDate.now())
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Premade routines are inserted with the locale string. Emptying the cache entry for the
     * insertion start day makes the next refresh of that day fetch, but this method does not
     * refresh.
     */
    override suspend fun insertRoutine(insertRoutineDto: InsertRoutineDto, isPremade: Boolean): Resource<Unit> {
        return try {
            val id = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            if (isPremade) {
                webService.insertPremadeRoutine(id, getLocaleString(), insertRoutineDto)
            } else {
                webService.insertRoutine(id, insertRoutineDto)
            }

            dateActivityCache[insertRoutineDto.insertionStartTime.toLocalDate()] = emptyList()

            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Unforced refresh of today, so it is skipped while another refresh runs or the cache is
     * fresh.
     */
    override suspend fun refreshToday() {
        refreshActivities()
    }

    /**
     * Mirrors checkItem, with an Unchecked row queued after the local uncheck.
     */
    override suspend fun uncheckItem(item: ChecklistItem): Resource<Unit> {
        return try {
            val id = item.activityInstanceId ?: return responseHandler.handleException(Exception("No id"))
            val activity = tiimoActivityDao.getTiimoActivityByInstanceId(id)
            tiimoActivityDao.unCheckItem(item)
            unsentItemDao.insertAction(
                UnsentItem(
                    checklistItemId = item.id ?: "",
                    actionType = ChecklistActionType.Unchecked,
                    actionTime = LocalDateTime.now(),
                    checklistDate = activity?.startTime,
                    activityInstanceId = item.activityInstanceId ?: ""
                )
            )
            syncChecklistItems()
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The calendar event is marked ignored only after the new activity is created. A failed
     * creation is returned unchanged, and the event stays visible.
     */
    override suspend fun unlinkAndCreateActivity(
        activity: TiimoActivity,
        creationDto: ActivityForCreationDto,
        allInstances: Boolean
    ): Resource<TiimoActivity> {
        return try {
            val resource = createActivity(creationDto)
            if (resource is Resource.Success) {
                calendarService.addIgnoredEvent(activity, allInstances)
                responseHandler.handleSuccess(resource.data)
            } else {
                resource
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * forDate is sent as that day's start time. The server's copy is written locally, then a
     * forced refresh of forDate, or of today, reloads the surrounding rows.
     */
    override suspend fun updateActivity(
        activityId: String,
        activityUpdateDto: ActivityUpdateDto,
        forDate: LocalDate?
    ): Resource<TiimoActivity> {
        return try {
            val profileId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val updatedActivity = webService.updateActivity(profileId, activityId, activityUpdateDto, forDate?.atStartOfDay())
            val activity = TiimoActivity(profileId, updatedActivity)
            tiimoActivityDao.updateActivity(activity, activityId, forDate)
            refreshActivities(forDate ?: LocalDate.now(), true)
            responseHandler.handleSuccess(activity)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
