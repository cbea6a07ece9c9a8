/*
 * Supplies notification code with activities and with permission checks for posting notifications.
 * Activities come from a repository: a whole day, one by id, or the one to notify about next.
 * Start and end actions are recorded there with the current time. Each kind of notification is
 * checked against the system switch and its channel's importance, and some kinds also need feature
 * access. Reading a day also sends today's list to the data layer. Start notifications can be
 * suppressed for one activity through stored preferences.
 */
package activity.notifications

import android.app.NotificationManager
import android.content.Context
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.storage.datastore.activity.ActivityDataSource
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datalayer.DataLayerHelper
import kotlinx.coroutines.runBlocking
import org.threeten.bp.temporal.ChronoUnit.SECONDS

class ActivityNotifier (
    private val activityRepository: ActivityRepository,
    private val preferenceWrapper: PreferenceWrapper,
    private val dataLayerHelper: DataLayerHelper,
    private val configurationRepository: ConfigurationRepository,
    private val activityDataSource: ActivityDataSource,
    private val notificationManager: NotificationManager
){

    private val isNotificationsEnabled: Boolean
        get() = notificationManager.areNotificationsEnabled()

    /**
     * Calls runBlocking on every read, so whichever thread calls a canShow method waits until the
     * configuration repository answers.
     */
    private val hasFeatureAccess: Boolean
        get() = runBlocking {
            configurationRepository.hasAccessToFeature(FeatureTypeId.Notification)
        }

    /**
     * A channel counts as enabled at any importance other than none, so a channel set to low
     * importance still passes.
     */
    private fun isChannelEnabled(channelId: String): Boolean {
        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        return notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * The end time is taken when this is called, not when the activity was planned to end.
     */
    suspend fun endActivity(activity: TiimoActivity){
        activityRepository.doActivityAction(activity, ActivityAction.Ended, LocalDateTime.now())
    }

    suspend fun getVisibleActivitiesForDay(context: Context, localDate: LocalDate, isWidget: Boolean): List<TiimoActivity>{
        // An Error result gives an empty list, so callers see a failure the same way as a day with
        // no activities.
        return when (val resource = activityRepository.getActivitiesForDay(localDate, isWidget)) {
            is Error -> emptyList()
            is Resource.Success -> {
                // Keep the data layer in sync with today's activities
                if(localDate == LocalDate.now()){
                    dataLayerHelper.sendTodayActivitiesToDataLayer(resource.data.orEmpty())
                }
                // Keeps every scheduled activity, plus any activity of another type only while it
                // is Started.
                resource.data.orEmpty().filter {
                    (it.tiimoEventSchedulingType == ActivityType.Scheduled) || (it.state == TiimoEventState.Started)
                }
            }
        }
    }

    suspend fun getActivityById(id: String): TiimoActivity?{
        return when (val resource = activityRepository.getTiimoActivity(id)) {
            is Error -> null
            is Resource.Success -> resource.data
        }
    }
    suspend fun findNextActivity(context: Context): TiimoActivity? {
        val selectedActivity = activityDataSource.selectedActivity.value
        val currentActivityId = selectedActivity.id

        return when(val resource = activityRepository.getCurrentAndPendingActivities(allowServerCall = false)){
            is Error -> null
            is Resource.Success -> {
                val activities = resource.data.orEmpty()
                // The selected activity wins only if its id matches an instanceId in the current
                // and pending list and it is not Done. In the last fallback, until() is negative
                // for a start time in the past. A scheduled activity that began 300 s ago scores
                // -300 and beats one starting in 60 s.
                val currentActivity = activities.find { it.instanceId == currentActivityId && it.state != TiimoEventState.Done }

                // Fall back to the earliest started activity, then to the nearest scheduled one
                currentActivity ?: (activities.filter { it.state == TiimoEventState.Started }.minByOrNull { it.startTime }
                    ?: activities
                        .filter { it.tiimoEventSchedulingType == ActivityType.Scheduled }
                        .minByOrNull { LocalDateTime.now().until(it.startTime, SECONDS) })
            }
        }
    }

    fun getMinutesBeforePending(): Int {
        return preferenceWrapper.minutesBeforePending
    }

    fun canShowFinishNotification(): Boolean {
        return isNotificationsEnabled
                && isChannelEnabled("DFinishChannelId")
                && hasFeatureAccess
    }

    fun canShowHalfwayNotification(): Boolean {
        return isNotificationsEnabled
                && isChannelEnabled("CHalfwayChannelId")
                && hasFeatureAccess
    }

    fun canShowCurrentNotification(): Boolean {
        // No feature access check for the current notification.
        return isNotificationsEnabled
                && isChannelEnabled("ECurrentChannelId")
    }

    fun canShowBeforeNotification(): Boolean {
        return isNotificationsEnabled
                && isChannelEnabled("ABeforeChannelId")
                && hasFeatureAccess
    }

    /**
     * Like the current notification, this checks only the system switch and the channel, not
     * feature access.
     */
    fun canShowStartNotification(): Boolean {
        return isNotificationsEnabled
                && isChannelEnabled("BStartChannelId")
    }

    /**
     * The flag is stored under instanceId, so it covers every TiimoActivity that shares that
     * instanceId.
     */
    fun suppressStartNotificationFor(activity: TiimoActivity) {
        preferenceWrapper.setShouldNotShowStartNotificationForActivity(activity.instanceId)
    }

    /**
     * Negates the stored flag, so an instance that was never suppressed gets true.
     */
    fun shouldShowStartNotificationFor(activity: TiimoActivity): Boolean {
        return !preferenceWrapper.shouldNotShowStartNotificationForActivity(activity.instanceId)
    }

    suspend fun startActivity(activity: TiimoActivity) {
        activityRepository.doActivityAction(activity, ActivityAction.Started, LocalDateTime.now())
    }
}
