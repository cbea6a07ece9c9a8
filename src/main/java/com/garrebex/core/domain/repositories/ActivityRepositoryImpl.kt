/*
 * Keeps a profile's activities in the local DAO in step with the web service, and merges device
 * calendar events into every read. refreshActivities pulls one day from the server, replaces that
 * day's rows in tiimoActivityDao and fills a per-day memory cache that counts as fresh for five
 * minutes. Activity actions and checklist checks are applied locally first and stored as unsent
 * rows. Background coroutines on Dispatchers.IO then send them, and isWaiting and
 * isWaitingToSendAction mark when a sender is pending. refreshActivities waits for both flags to
 * clear before fetching, then re-applies rows that are still unsent over the server data. Most
 * public methods catch exceptions and turn them into Resource results through ResponseHandler.
 */
package com.garrebex.core.domain.repositories

import android.content.Context
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoActivityDao
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.database.UnsentAction
import com.garrebex.core.data.database.UnsentActionDao
import com.garrebex.core.data.database.UnsentItem
import com.garrebex.core.data.database.UnsentItemDao
import com.garrebex.core.data.webapi.BAD_STATUS_CODES
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityEventDto
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityUpdateDto
import com.garrebex.core.data.webapi.dto.ChecklistActionDto
import com.garrebex.core.data.webapi.dto.ChecklistActionType
import com.garrebex.core.data.webapi.dto.DeletionType
import com.garrebex.core.data.webapi.dto.InsertRoutineDto
import com.garrebex.core.data.webapi.dto.IntroRoutineForInsertionDto
import com.garrebex.core.data.webapi.dto.RoutineForCreationDto
import com.garrebex.core.data.webapi.dto.RoutineInfoDto
import com.garrebex.core.data.webapi.util.ResponseHandler
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.services.CalendarService
import com.garrebex.core.storage.datastore.activity.ActivityDataSource
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.util.NoSelectedProfileException
import com.garrebex.core.util.Resource
import com.garrebex.core.util.findCurrentActivity
import com.garrebex.core.util.getLocaleString
import retrofit2.HttpException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * Activities with isFromExternalSource set come from calendarService, not the server. Deleting,
 * starting and ending them goes through calendarService, and the unsent-action queue never holds
 * them.
 */
class ActivityRepositoryImpl(
    private val webService: WebService,
    private val tiimoActivityDao: TiimoActivityDao,
    private val profileDataSource: ProfileDataSource,
    internal val unsentItemDao: UnsentItemDao,
    private val unsentActionDao: UnsentActionDao,
    internal val calendarService: CalendarService,
    private val preferenceWrapper: PreferenceWrapper,
    internal val activityDataSource: ActivityDataSource,
    internal val context: Context,
) : ActivityRepository {
    /*
     * States if currently refreshing data from the api.
     * If this is true, other calls to refreshActivities will not execute twice.
     */
    private var isRefreshing = false
    /*
     * run once, to verify that has as chance to finish before other actions run
     */
    private var isWaiting = false
    /**
     * Set only through tryStartSendingActions. It is cleared when the sender coroutine finishes,
     * stops on a 503, or ends with an exception or cancellation, and refreshActivities polls it.
     */
    private var isWaitingToSendAction = false

    /*
     * Caches the activities fetched by the last refresh.
     */
    private var dateActivityCache: MutableMap<LocalDate, List<TiimoActivity>> = mutableMapOf()

    /**
     * Time when the cache was last filled from the server.
     */
    private var lastFetch = LocalDateTime.now().minusHours(1)

    /**
     * Reset by emptyData together with lastFetch.
     */
    private var lastRefreshTime = LocalDateTime.now().minusDays(1)

    /**
     * Wraps values in success results and exceptions in error results for every public method that
     * returns a Resource.
     */
    private val responseHandler = ResponseHandler()

    /**
     * The date defaults to today. forceServerCall skips both the isRefreshing guard and the
     * five-minute cache, so a forced call always fetches unless an exception is thrown first.
     */
    private suspend fun refreshActivities(date: LocalDate = LocalDate.now(), forceServerCall: Boolean = false) {
        // A non-forced call made during a refresh returns at once without waiting, so its caller
        // then reads whatever the DAO currently holds.
        if (isRefreshing && !forceServerCall) return
        isRefreshing = true

        // Starts the checklist sender before fetching, so the server gets pending checks before
        // the day is downloaded again.
        if (unsentItemDao.getAllItems().isNotEmpty()) {
            syncChecklistItems()
        }
        // Starts the action sender in the same way. Both senders run on their own coroutines, so
        // the loop below is what makes the fetch wait for them.
        if (unsentActionDao.getUnsentActions().isNotEmpty()) {
            sendUnsentActivityActions()
        }

        // Wait until pending checklist items and actions have been handed off
        try {
            // Polls once a second for as long as either flag stays set. Each sender waits five
            // seconds before sending, so this wait normally lasts at least that long.
            while (isWaiting || isWaitingToSendAction) {
                delay(TimeUnit.SECONDS.toMillis(1))
            }
        } catch (e: CancellationException) {
            // Without this reset, a cancelled refresh would leave isRefreshing true, and every
            // later non-forced refresh would return early.
            isRefreshing = false
            throw e
        }

        try {
            val isCached = dateActivityCache[date]
                ?.takeIf { lastFetch.until(LocalDateTime.now(), ChronoUnit.MINUTES) <= 5 && !forceServerCall }
                ?: emptyList()
            // Only a non-empty cached list counts as cached. A day set to emptyList, as
            // deleteActivity and insertRoutine do, always falls through to a server fetch. For
            // example, a fetch 4 minutes ago with entries is reused. At 6 minutes the day is
            // fetched again. Because until() truncates to whole minutes, 5 minutes 59 seconds
            // still counts as 5.
            if (isCached.isNotEmpty()) {
                isRefreshing = false
                return
            }
            // With no selected profile, this falls back to the first profile the server lists. An
            // empty list makes first() throw, and the catch below logs that.
            val profileId = profileDataSource.getSelectedProfileId() ?: webService.getProfiles().first().profileId
            // The range runs from day D to D+1, so one call covers exactly the requested day.
            val end = date.plusDays(1)

            val activities = webService.getActivitiesFlat(profileId, date, end)
            // The whole map is replaced, not merged, so after this fetch the cache holds only days
            // that appear in this response.
            dateActivityCache = activities.map { dto -> TiimoActivity(profileId, dto) }
                .groupBy { it.startTime.toLocalDate() }
                .toMutableMap()
            lastFetch = LocalDateTime.now()
            // The DAO range is overwritten with newly built entities. Local changes not yet sent
            // would be lost here without the two sync calls that follow.
            tiimoActivityDao.updateDateRange(profileId, date, end, activities.map { dto -> TiimoActivity(profileId, dto) })
            // Re-applies checklist rows that are still unsent on top of the fresh server data, so
            // pending checks stay visible.
            syncUnsentChecklistItems()
            syncUnsentActivityActions()
        } catch (e: Exception) {
            // Errors are only logged. The caller carries on and reads whatever the DAO has.
            Timber.e(e)
        }
        isRefreshing = false
    }

    /**
     * Fire-and-forget: the caller returns before any action is sent, and the outcome shows only in
     * the unsent-action table.
     */
    private fun sendUnsentActivityActions() {
        CoroutineScope(Dispatchers.IO).launch {
            // The synchronized check-and-set lets only one sender loop run at a time. Later calls
            // return at once and rely on the running loop.
            if (!tryStartSendingActions()) return@launch
            syncUnsentActivityActions()

            // The delay lets actions saved in quick succession go out in one pass. The list below
            // is read after it, so it includes them.
            delay(5_000)
            val remainingItems = unsentActionDao.getUnsentActions().iterator()
            while (remainingItems.hasNext()) {
                val action = remainingItems.next()
                val res = webService.postActivityEvent(
                    action.profileId,
                    ActivityEventDto(action.action, action.activityId, action.actionTime),
                )
                if (res.isSuccessful) {
                    unsentActionDao.deleteAction(action)
                } else if (action.attempts > 5) {
                    Timber.i("Hit attempt limit for action $action")
                    unsentActionDao.deleteAction(action)
                } else if (res.code() in BAD_STATUS_CODES) {
                    unsentActionDao.deleteAction(action)
                    Timber.w("Got error on action $action, with code ${res.code()} and response $res.")
                } else if (res.code() == 503) {
                    // On 503 the pass stops, and this action and those after it keep their attempt
                    // counts. A later call to sendUnsentActivityActions resends them.
                    isWaitingToSendAction = false
                    return@launch
                } else {
                    Timber.w("attempt to send action failed, attempt ${action.attempts + 1} response $res")
                    // The attempt count is stored through a copy, so the next pass retries this
                    // action with a higher count.
                    unsentActionDao.updateAction(action.copy(attempts = action.attempts + 1))
                }
            }
            isWaitingToSendAction = false
        }.invokeOnCompletion { cause -> if (cause != null) isWaitingToSendAction = false }
    }

    /**
     * Locks on the repository so two coroutines cannot both see false and start parallel senders.
     */
    private fun tryStartSendingActions(): Boolean = synchronized(this) {
        if (isWaitingToSendAction) false else { isWaitingToSendAction = true; true }
    }

    /**
     * The local DAO is updated at once. The network send is launched only if no checklist sender
     * is already pending, and the pending sender will still pick up this item because it reads the
     * table after its delay.
     */
    private suspend fun syncChecklistItems() {
        syncUnsentChecklistItems()
        if (!isWaiting) {
            isWaiting = true
            CoroutineScope(Dispatchers.IO).launch {
                delay(TimeUnit.SECONDS.toMillis(5))
                val unsentItems = unsentItemDao.getAllItems()
                // With no selected profile, the pass is abandoned and every unsent item stays
                // stored for a later attempt.
                val profileId = profileDataSource.getSelectedProfileId() ?: run {
                    isWaiting = false
                    return@launch
                }
                // Each request is enqueued asynchronously, and isWaiting is cleared right after
                // enqueueing. A waiting refreshActivities can therefore proceed while responses
                // are still outstanding.
                unsentItems.forEach { item ->
                    webService.checklistAction(
                        profileId,
                        ChecklistActionDto(item.checklistItemId, item.actionType, item.actionTime, item.checklistDate),
                    ).enqueue(object : Callback<Unit> {
                        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                            if (response.isSuccessful) {
                                // Items are deleted only on success. Failed items stay in the
                                // table and are resent on the next pass, with no attempt limit.
                                unsentItemDao.deleteItem(item)
                            }
                        }

                        override fun onFailure(call: Call<Unit>, t: Throwable) {
                            Timber.e(t)
                        }
                    })
                }
                isWaiting = false
            }
        }
    }

    /**
     * Overlays the stored unsent checklist actions onto the activity rows, so local state shows
     * checks the server has not confirmed yet.
     */
    private fun syncUnsentChecklistItems() {
        val unsent = unsentItemDao.getAllItems()
        tiimoActivityDao.syncChecklistItems(unsent)
    }

    /**
     * Does the same for unsent start and end actions.
     */
    private fun syncUnsentActivityActions() {
        val unsent = unsentActionDao.getUnsentActions()
        tiimoActivityDao.syncActions(unsent)
    }

    /**
     * When allowServerCall is true, a forced refresh fetches the day even if it is cached, then
     * the DAO rows are read back.
     */
    override suspend fun getActivitiesForDay(date: LocalDate, allowServerCall: Boolean): Resource<List<TiimoActivity>> {
        return try {
            if (allowServerCall) refreshActivities(date, forceServerCall = true)
            // Having no profile is not an error here: the result is an empty successful list.
            val profileId = profileDataSource.getSelectedProfileId() ?: return responseHandler.handleSuccess(emptyList())
            val modelActivities =
                tiimoActivityDao.getActivitiesForDay(profileId, date) + calendarService.getEventsForDay(context, date)
            responseHandler.handleSuccess(modelActivities.sortedBy { it.startTime })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Works in this order: mark the item checked locally, record it as unsent, then trigger
     * sending. The UI shows the check even if the network call fails.
     */
    override suspend fun checkItem(item: ChecklistItem): Resource<Unit> {
        return try {
            // Without an activity instance id, nothing is changed and an error result is returned.
            val instanceId = item.activityInstanceId ?: return responseHandler.handleException(Exception("No id"))
            val activityById = tiimoActivityDao.getTiimoActivityByInstanceId(instanceId)
            tiimoActivityDao.checkItem(item)
            // A null item id is stored as an empty string. The checklist date is the parent
            // activity's start time, or null if that activity is not in the DAO.
            unsentItemDao.insertAction(
                UnsentItem(
                    item.id ?: "",
                    ChecklistActionType.Checked,
                    LocalDateTime.now(),
                    activityById?.startTime,
                    activityId = item.activityInstanceId ?: "",
                ),
            )
            syncChecklistItems()
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Clears the three tables, but the in-memory day cache and lastFetch stay as they are, unlike
     * emptyData.
     */
    override suspend fun clearActivities(): Resource<Unit> {
        return try {
            tiimoActivityDao.clearData()
            unsentActionDao.clearData()
            unsentItemDao.clearData()
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The local row is built from the server's response, so it carries the server-assigned ids.
     */
    override suspend fun createActivity(activityCreateDto: ActivityForCreationDto): Resource<TiimoActivity> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val activity = TiimoActivity(profileId, webService.createActivity(profileId, activityCreateDto))
            tiimoActivityDao.insert(activity)
            responseHandler.handleSuccess(activity)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun createIntroRoutine(): Resource<Unit> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            webService.createIntroRoutine(
                profileId,
                IntroRoutineForInsertionDto(LocalDateTime.now()),
                getLocaleString(),
            )
            // A forced refresh of today makes the newly created intro routine appear in the DAO at
            // once.
            refreshActivities(forceServerCall = true)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun createRoutine(title: String, activityIds: List<String>): Resource<Unit> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val response = webService.createRoutine(
                profileId,
                RoutineForCreationDto(title, activityIds),
            )
            // The server's error body text becomes the exception message. A null body gives an
            // exception with a null message.
            if (response.isSuccessful) {
                responseHandler.handleSuccess(Unit)
            } else {
                responseHandler.handleException(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The profile lookup sits outside any try, so a missing profile throws
     * NoSelectedProfileException to the caller instead of returning an error result.
     */
    override suspend fun deleteActivity(activity: TiimoActivity, deletionType: DeletionType, forDay: LocalDate?): Resource<Unit> {
        val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()

        // External events are never deleted. They are added to calendarService's ignore list, and
        // ThisAndFutureInstances also ignores later instances.
        if (activity.isFromExternalSource) {
            try {
                calendarService.addIgnoredEvent(activity, deletionType == DeletionType.ThisAndFutureInstances)
            } catch (e: HttpException) {
                return responseHandler.handleException(e)
            }
        } else {
            // Only HttpException is turned into an error result; other exceptions propagate to the
            // caller.
            try {
                // Only HttpException becomes an error result. Any other exception from the server
                // call escapes this method.
                webService.deleteActivityWithType(profileId, activity.serverId, forDay, deletionType)
            } catch (e: HttpException) {
                return responseHandler.handleException(e)
            }
            try {
                // With no forDay, every row sharing the serverId is removed, which covers all
                // instances of a repeating activity. With a day, only the given row is removed.
                if (forDay == null) {
                    tiimoActivityDao.deleteByServerId(activity.serverId)
                } else {
                    tiimoActivityDao.delete(activity)
                }
            } catch (e: HttpException) {
                return responseHandler.handleException(e)
            }
        }
        try {
            responseHandler.handleSuccess(Unit)
        } catch (e: HttpException) {
            return responseHandler.handleException(e)
        }
        // Emptying the entry for the activity's start day makes the next refresh of that day skip
        // the cache. The refresh below is not forced, so it returns early if another refresh is
        // running.
        val date = activity.startTime.toLocalDate()
        dateActivityCache[date] = emptyList()
        refreshActivities(forDay ?: LocalDate.now())
        return responseHandler.handleSuccess(Unit)
    }

    /**
     * Hides a premade routine only on this device by adding its id to a stored set, which
     * getPremadeRoutines then filters out. No server call is made.
     */
    override fun deletePremadeRoutine(routineToDelete: RoutineInfoDto): Resource<Unit> {
        return try {
            preferenceWrapper.deletedTiimoRoutines =
                preferenceWrapper.deletedTiimoRoutines + setOf(routineToDelete.activityCollectionId)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Uses getSelectedProfileOld and its id, unlike the other methods, which use
     * getSelectedProfileId.
     */
    override suspend fun deleteRoutine(routineInfoDto: RoutineInfoDto): Resource<Unit> {
        return try {
            val profile = profileDataSource.getSelectedProfileOld()
                ?: return responseHandler.handleException(NoSelectedProfileException())
            val response = webService.deleteRoutine(
                profile.id,
                routineInfoDto.activityCollectionId,
            )
            if (response.isSuccessful) {
                responseHandler.handleSuccess(Unit)
            } else {
                responseHandler.handleException(Exception(response.errorBody()?.string()))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The local copy is updated first. When withServerCall is true, the action is also queued and
     * sent in the background.
     */
    override suspend fun doActivityAction(
        tiimoActivity: TiimoActivity,
        action: ActivityAction,
        time: LocalDateTime?,
        withServerCall: Boolean,
    ): Resource<TiimoActivity> {
        return try {
            // With no selected profile, the activity is returned unchanged as a success.
            val profileId = profileDataSource.getSelectedProfileId()
                ?: return responseHandler.handleSuccess(tiimoActivity)

            // A null time is replaced by now() here and again when the unsent action is built, so
            // the two timestamps can differ by the time between those calls.
            val modifiedActivity = tiimoActivity.copyWithAction(action, time ?: LocalDateTime.now())
            if (modifiedActivity.isFromExternalSource) {
                // For external activities, only Started and Ended have any effect. Other actions
                // leave the calendar event as it was.
                when (action) {
                    ActivityAction.Started -> calendarService.startActivity(modifiedActivity)
                    ActivityAction.Ended -> calendarService.endActivity(modifiedActivity)
                    else -> Unit
                }
            } else {
                tiimoActivityDao.update(modifiedActivity)
            }
            // External activities never enter the unsent queue, because only the server keeps
            // their action state.
            if (withServerCall && !tiimoActivity.isFromExternalSource) {
                unsentActionDao.saveAction(
                    UnsentAction(
                        modifiedActivity.instanceId,
                        modifiedActivity.serverId,
                        profileId,
                        action,
                        time ?: LocalDateTime.now(),
                    ),
                )
                sendUnsentActivityActions()
            }
            responseHandler.handleSuccess(modifiedActivity)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Setting lastFetch to an hour ago makes any cache entry stale, so the next refresh of any day
     * fetches from the server.
     */
    override suspend fun emptyData(): Resource<Unit> {
        return try {
            tiimoActivityDao.clearData()
            dateActivityCache.clear()
            lastFetch = LocalDateTime.now().minusHours(1)
            lastRefreshTime = LocalDateTime.now().minusDays(1)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Unlike getTiimoActivity, this first runs a non-forced refresh of today before reading the
     * DAO.
     */
    override suspend fun getActivity(instanceId: String): Resource<TiimoActivity> {
        return try {
            refreshActivities()
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val activity = tiimoActivityDao.getTiimoActivityByInstanceId(instanceId)
            // A missing row and a row belonging to another profile both give the same "Activity
            // not found" error.
            if (activity?.profileId == profileId) {
                responseHandler.handleSuccess(activity)
            } else {
                responseHandler.handleException(Exception("Activity not found"))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getCurrentActivity(allowServerCall: Boolean): Resource<TiimoActivity?> {
        // This read happens outside the try, so any exception from it reaches the caller directly.
        val selectedFilter = activityDataSource.selectedActivity.value.id
        return try {
            val activities = getCurrentAndPendingActivities(allowServerCall)
            // When the list result has no data, this gives a success holding null, so a failed
            // lookup looks the same as having no current activity.
            Resource.Success(activities.data?.let { it.findCurrentActivity(selectedFilter) })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getCurrentAndPendingActivities(allowServerCall: Boolean): Resource<List<TiimoActivity>> {
        return try {
            // Goes through refreshToday, which is not forced, so a cached day or a refresh already
            // running means no server call.
            if (allowServerCall) refreshToday()
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            // The DAO returns this profile's activities that are current or upcoming relative to
            // the moment of the call.
            val activities = tiimoActivityDao.getCurrentAndUpcomingActivities(profileId, LocalDateTime.now())
            responseHandler.handleSuccess(
                (
                    calendarService.getEventsForDay(context, LocalDate.now())
                        .filter { it.endTime.isAfter(LocalDateTime.now()) } +
                        activities
                    ).sortedBy { it.startTime },
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The DAO query is bound to the time this flow is created. Calendar events are read again, and
     * filtered with a fresh now(), on each emission.
     */
    override suspend fun getCurrentAndPendingActivityAsFlow(): Flow<List<TiimoActivity>> {
        return tiimoActivityDao.getCurrentAndUpcomingActivitiesAsFlow(LocalDateTime.now())
            .map { activities ->
                (
                    activities +
                        calendarService.getEventsForDay(context, LocalDate.now())
                            .filter { it.endTime.isAfter(LocalDateTime.now()) }
                    ).sortedBy { it.startTime }
            }
            .distinctUntilChanged { old, new -> old == new }
    }

    /**
     * Premade routines come from the server for the current locale. Ids the user hid through
     * deletePremadeRoutine are removed.
     */
    override suspend fun getPremadeRoutines(): Resource<List<RoutineInfoDto>> {
        return try {
            val deletedIds = preferenceWrapper.deletedTiimoRoutines
            responseHandler.handleSuccess(
                webService.getCommonRoutines(getLocaleString())
                    .filter { !deletedIds.contains(it.activityCollectionId) },
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Combines today's DAO activities with calendar events that pass the date and state filter.
     * Only Pending entries are kept in the result.
     */
    override suspend fun getRemainingStartAnytimeActivitiesForToday(): List<TiimoActivity> {
        val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
        return (
            tiimoActivityDao.getActivitiesForDay(profileId, LocalDate.now()) +
                calendarService.getEventsForDay(context, LocalDate.now())
                    .filter {
                        it.startTime.toLocalDate().isBefore(LocalDate.now()) &&
                            it.state == TiimoEventState.Pending &&
                            it.startTime.isBefore(LocalDateTime.now())
                    }
            ).filter { it.state == TiimoEventState.Pending }
    }

    /**
     * The profile is resolved once, when the flow is built. A later profile change does not switch
     * which rows it watches.
     */
    override suspend fun getRemainingStartAnytimeActivitiesForTodayAsFlow(): Flow<List<TiimoActivity>> {
        val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
        return tiimoActivityDao.getActivitiesForDayAsFlow(profileId, LocalDate.now())
            .map { activities ->
                (
                    activities +
                        calendarService.getEventsForDay(context, LocalDate.now())
                            .filter {
                                it.startTime.toLocalDate().isBefore(LocalDate.now()) &&
                                    it.state == TiimoEventState.Pending &&
                                    it.startTime.isBefore(LocalDateTime.now())
                            }
                    ).filter { it.state == TiimoEventState.Pending }
            }
            .distinctUntilChanged { old, new -> old == new }
    }

    /**
     * Routines are returned straight from the server. Nothing is stored locally.
     */
    override suspend fun getRoutines(): Resource<List<RoutineInfoDto>> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            responseHandler.handleSuccess(webService.getRoutines(profileId))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Reads only the DAO, without any refresh, and applies the same profile check as getActivity.
     */
    override suspend fun getTiimoActivity(instanceId: String): Resource<TiimoActivity> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val activity = tiimoActivityDao.getTiimoActivityByInstanceId(instanceId)
            if (activity?.profileId == profileId) {
                responseHandler.handleSuccess(activity)
            } else {
                responseHandler.handleException(Exception("Activity not found"))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * With no selected profile, the answer is false rather than an error.
     */
    override suspend fun hasActivitiesOnDay(now: LocalDate): Resource<Boolean> {
        return try {
            val activities = profileDataSource.getSelectedProfileId()?.let { tiimoActivityDao.getActivitiesForDay(it, now) }
                ?: return responseHandler.handleSuccess(false)
            responseHandler.handleSuccess(activities.isNotEmpty())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The upsert runs before a non-forced refresh of today. If today's cache is stale, that
     * refresh can overwrite the upserted rows in today's range with server data.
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
     * Premade routines are inserted with the locale string, and custom ones without it.
     */
    override suspend fun insertRoutine(insertRoutineDto: InsertRoutineDto, isPremade: Boolean): Resource<Unit> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            if (isPremade) {
                webService.insertPremadeRoutine(profileId, getLocaleString(), insertRoutineDto)
            } else {
                webService.insertRoutine(profileId, insertRoutineDto)
            }
            // Emptying the insertion day's cache entry makes the next refresh of that day fetch,
            // since this method does not refresh by itself.
            dateActivityCache[insertRoutineDto.insertionStartTime.toLocalDate()] = emptyList()
            preferenceWrapper.hasCreatedFirstTask = true
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun refreshToday() {
        refreshActivities()
    }

    /**
     * The local sort priority changes only after the server accepts the new order. On failure, the
     * local row stays as it was.
     */
    override suspend fun reorderActivity(activity: TiimoActivity, newSortPriority: Int): Resource<TiimoActivity> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val req = webService.reorderActivity(profileId, activity.serverId, newSortPriority)
            if (req.isSuccessful) {
                val updatedActivity = activity.copy(sortPriority = newSortPriority)
                tiimoActivityDao.update(updatedActivity)
                responseHandler.handleSuccess(updatedActivity)
            } else {
                responseHandler.handleException(Exception(req.message()))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Mirrors checkItem with an Unchecked action: local change first, then the unsent record, then
     * sending.
     */
    override suspend fun uncheckItem(item: ChecklistItem): Resource<Unit> {
        return try {
            val instanceId = item.activityInstanceId ?: return responseHandler.handleException(Exception("No id"))
            val activityById = tiimoActivityDao.getTiimoActivityByInstanceId(instanceId)
            tiimoActivityDao.unCheckItem(item)
            unsentItemDao.insertAction(
                UnsentItem(
                    item.id ?: "",
                    ChecklistActionType.Unchecked,
                    LocalDateTime.now(),
                    activityById?.startTime,
                    activityId = item.activityInstanceId ?: "",
                ),
            )
            syncChecklistItems()
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The new activity is created first. Only when that succeeds is the source event added to the
     * ignore list. A failed creation returns its error result unchanged, and the calendar is left
     * as it was.
     */
    override suspend fun unlinkAndCreateActivity(
        activity: TiimoActivity,
        creationDto: ActivityForCreationDto,
        allInstances: Boolean,
    ): Resource<TiimoActivity?> {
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
     * forDate is sent to the server as the start of that day. After the local update, a forced
     * refresh of that day, or of today, reloads the server's version.
     */
    override suspend fun updateActivity(activityId: String, activityUpdateDto: ActivityUpdateDto, forDate: LocalDate?): Resource<TiimoActivity> {
        return try {
            val profileId = profileDataSource.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val updatedActivity = TiimoActivity(
                profileId,
                webService.updateActivity(profileId, activityId, activityUpdateDto, forDate?.atStartOfDay()),
            )
            tiimoActivityDao.updateActivity(updatedActivity, activityId, forDate)
            refreshActivities(forDate ?: LocalDate.now(), forceServerCall = true)
            responseHandler.handleSuccess(updatedActivity)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
