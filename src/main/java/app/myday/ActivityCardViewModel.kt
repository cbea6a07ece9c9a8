/*
 * Backs one activity card in a day list with observable values for data binding, all built from
 * the given activity when the object is created. The init block picks the action label and icon
 * from the activity's state. Only for a started activity, it also runs a one-second countdown that
 * tells the binding to refresh. User actions go to the optional listener. Checklist toggles also
 * update the local progress text and send a tracking event.
 */
package app.myday

import android.os.CountDownTimer
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.garrebex.androidapp.R
import com.garrebex.core.R as CoreR
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import subscription.ActivityActionListener

class ActivityCardViewModel(
    private val tiimoActivity: TiimoActivity,
    val position: Int,
    private val canEdit: Boolean,
    private val isReadOnly: Boolean,
    private val onActivitySelectedForRoutineChange: (Boolean) -> Unit,
    private val listener: ActivityActionListener?,
    private val trackingRepository: TrackingRepository,
) : BaseObservable() {
    val activity = ObservableField(tiimoActivity)
    val expanded = ObservableBoolean(tiimoActivity.state == TiimoEventState.Started)
    /**
     * Starts from the activity's items, or an empty list when it has none, which gives the
     * progress text "0/0".
     */
    var checklistItems = tiimoActivity.checklistItems.orEmpty()
        private set
    /**
     * Shows the checked count over the total, so 2 of 5 checked gives "2/5";
     * onChecklistItemChanged recomputes it.
     */
    val checklistProgress = ObservableField(
        "${checklistItems.count { it.isChecked }}/${checklistItems.size}",
    )
    val actionText: ObservableInt
    val actionIcon: ObservableInt

    /**
     * Stays null unless the activity was started at creation, so cancelTimer then does nothing.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        if (tiimoActivity.state == TiimoEventState.Started) {
            // Adds one second to the remaining time, so 30 s left gives a 31000 ms countdown with
            // ticks 1000 ms apart.
            val countDownDuration = tiimoActivity.timeLeft.plusSeconds(1L).toMillis()
            countDownTimer = object : CountDownTimer(countDownDuration, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    notifyPropertyChanged(2)
                }

                override fun onFinish() {
                    notifyChange()
                }
            }.apply { start() }
        }

        actionText = ObservableInt(
            when (tiimoActivity.state) {
                TiimoEventState.Done -> {
                    // A done activity offers a restart only when its remaining time is negative;
                    // with zero or more time left it offers to start now.
                    if (tiimoActivity.timeLeft.isNegative)
                        R.string.Restart
                    else
                        CoreR.string.Start_now
                }
                TiimoEventState.Pending -> CoreR.string.Start_now
                TiimoEventState.Started -> R.string.Pause
                TiimoEventState.Paused -> R.string.Resume
                TiimoEventState.Completed -> R.string.Restart
            }
        )

        actionIcon = ObservableInt(
            when (tiimoActivity.state) {
                TiimoEventState.Done -> CoreR.drawable.ic_play_arrow
                TiimoEventState.Pending -> CoreR.drawable.ic_play_arrow
                TiimoEventState.Started -> CoreR.drawable.ic_pause
                TiimoEventState.Paused -> CoreR.drawable.ic_play_arrow
                TiimoEventState.Completed -> CoreR.drawable.ic_play_arrow
            }
        )
    }

    /**
     * Stops the countdown of a card that its row no longer shows.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    fun toggleExpanded() {
        expanded.set(!expanded.get())
    }

    fun invokeRoutineChange(checked: Boolean) {
        onActivitySelectedForRoutineChange.invoke(checked)
    }

    fun openActivity() {
        listener?.toggleActivityState(tiimoActivity)
    }

    fun editActivity() {
        listener?.editActivity(tiimoActivity)
    }

    fun isCompleted() = tiimoActivity.state == TiimoEventState.Completed || tiimoActivity.completedAt != null

    fun isEditable() = canEdit

    fun isReadOnly() = isReadOnly

    fun skipActivity() {
        listener?.askDeleteActivity(tiimoActivity)
    }

    fun onChecklistItemChanged(item: ChecklistItem) {
        // Builds a new list but sets the flag on the existing matching item objects; items with
        // other ids keep their values.
        checklistItems = checklistItems.map {
            if (it.id == item.id) {
                it.isChecked = item.isChecked
            }
            it
        }
        checklistProgress.set("${checklistItems.count { it.isChecked }}/${checklistItems.size}")
        listener?.toggleChecklistItem(item)
        // Sends the tracking event on the IO dispatcher in a new scope, so this method returns
        // before the event is sent.
        CoroutineScope(Dispatchers.IO).launch {
            async {
                trackingRepository.trackEvent(
                    TrackingEvent.FeatureInteractedEvent.ChecklistItemToggled(item.isChecked),
                )
            }
        }
    }

    fun setCompleted(completed: Boolean) {
        // Skips the listener call and the binding refresh when nothing would change. An activity
        // counts as completed when its state is Completed or completedAt is set.
        if (completed == isCompleted()) {
            return
        }

        listener?.toggleActivityCompletion(tiimoActivity, completed)
        notifyPropertyChanged(17)
    }
}
