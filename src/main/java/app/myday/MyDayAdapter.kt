/*
 * Shows a day's activities in a RecyclerView as swipeable cards, choosing among four holder
 * classes by scheduling type and state. The list arrives through data, which clears
 * multi-selection and sorts by sortPriority when any Play activity is present; updateActivity and
 * hideExternalActivities change it afterwards. Each bind builds an ActivityCardViewModel whose
 * listener forwards actions to the registered ActivityActionListener, and stores it on the holder
 * so its timer is cancelled on rebind or recycling. selectedActivity tracks the card whose end
 * menu is open, and opening another card's menu rebinds the old one so it closes.
 */
package app.myday

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyDayPlaySwipeableItemBinding
import app.binding.MyDaySwipeableItemBinding
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.BindableAdapter
import com.tubb.smrv.SwipeMenuLayout
import com.tubb.smrv.listener.SimpleSwipeSwitchListener
import subscription.ActivityActionListener
import subscription.ChecklistAdapter

class MyDayAdapter(
    private val trackingRepository: TrackingRepository
) : RecyclerView.Adapter<MyDayAdapter.BaseViewHolder>(), BindableAdapter<TiimoActivity> {

    private companion object

    private var activities: List<TiimoActivity> = emptyList()

    /**
     * Activity whose end swipe menu should be open; bind compares each bound activity with it by
     * equality and opens the menu only on a match.
     */
    private var selectedActivity: TiimoActivity? = null
    private var actionListener: ActivityActionListener? = null
    /**
     * Setting it rebinds every row, because each card model is built with the value current at
     * bind time.
     */
    var highlightColor = Color.BLUE
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Adapter positions picked through the card selection callback; they index into activities, so
     * they are cleared whenever the list is replaced or filtered and the indices would point at
     * other items.
     */
    private val selectedPositions = mutableListOf<Int>()
    private var recyclerView: RecyclerView? = null
    private var filterEnabled: Boolean = false

    /**
     * Maps each stored position to its activity and skips positions that no longer exist, e.g.
     * positions [0, 5] over three activities yield only the first.
     */
    val selectedActivities get() = selectedPositions.mapNotNull { activities.getOrNull(it) }

    fun setActionListener(actionListener: ActivityActionListener) {
        this.actionListener = actionListener
        notifyDataSetChanged()
    }

    /**
     * Replaces the activity with the same instanceId in a copied list and rebinds only that row;
     * does nothing when no activity matches.
     */
    fun updateActivity(tiimoActivity: TiimoActivity) {
        val indexToUpdate = activities.indexOfFirst { it.instanceId == tiimoActivity.instanceId }
        if (indexToUpdate == -1) {
            return
        }

        activities = activities.toMutableList().apply {
            set(indexToUpdate, tiimoActivity) }
        notifyItemChanged(indexToUpdate)
    }

    override fun getItemCount() = activities.size

    /**
     * Scheduled cards give 0 (pending or paused), 1 (started) or 2 (done or completed); Play cards
     * give 4 when done or completed, else 3. E.g. a started scheduled activity yields 1 and gets a
     * plain EventViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val activity = activities[position]
        return when (activity.tiimoEventSchedulingType) {
            ActivityType.Scheduled -> when (activity.state) {
                TiimoEventState.Pending, TiimoEventState.Paused -> 0
                TiimoEventState.Started -> 1
                TiimoEventState.Done, TiimoEventState.Completed -> 2
            }
            ActivityType.Play -> when (activity.state) {
                TiimoEventState.Done, TiimoEventState.Completed -> 4
                else -> 3
            }
        }
    }

    /**
     * Builds a fresh card model on every bind; the selection and action callbacks read the
     * holder's adapter position when they fire, not the position passed in, so they follow the row
     * if items move.
     */
    fun bindActivity(holder: BaseViewHolder, position: Int) {
        val activity = activities[position]
        val model = ActivityCardViewModel(
            tiimoActivity = activity,
            position = highlightColor,
            canEdit = filterEnabled,
            isReadOnly = selectedPositions.contains(holder.absoluteAdapterPosition),
            onActivitySelectedForRoutineChange = { position ->
                if (position) selectedPositions.add(holder.absoluteAdapterPosition)
                else selectedPositions.remove(holder.absoluteAdapterPosition)
            },
            listener = object : ActivityActionListener {
                override fun editActivity(tiimoActivity: TiimoActivity) {
                    actionListener?.editActivity(tiimoActivity)
                }

                override fun toggleActivityState(tiimoActivity: TiimoActivity) {
                    actionListener?.toggleActivityState(tiimoActivity)
                    // Rebinds this row so it shows the new state, which may also give it another
                    // view type, and drops the open-menu selection if it belonged to this card.
                    notifyItemChanged(holder.absoluteAdapterPosition)
                    if (selectedActivity == tiimoActivity) selectedActivity = null
                }

                override fun toggleActivityCompletion(
                    tiimoActivity: TiimoActivity,
                    completed: Boolean
                ) {
                    actionListener?.toggleActivityCompletion(tiimoActivity, completed)
                }

                override fun askDeleteActivity(tiimoActivity: TiimoActivity) {
                    actionListener?.askDeleteActivity(tiimoActivity)
                }

                override fun toggleChecklistItem(item: ChecklistItem) {
                    actionListener?.toggleChecklistItem(item)
                }
            },
            trackingRepository = trackingRepository,
        )

        // The card this holder showed before stops its countdown.
        holder.cardModel?.cancelTimer()
        holder.cardModel = model
        holder.bind(
            activityViewModel = model,
            isSelected = activity == selectedActivity,
            onOpenCloseEndMenu = {
                if (activity != selectedActivity && it) {
                    // Index of the card whose menu was open, or -1 if none or it has left the
                    // list; rebinding it passes isSelected false and closes its menu. E.g. menu
                    // open on row 2, user opens row 5: rows 2 and 5 are both rebound.
                    val previous = selectedActivity?.let { open -> activities.indexOf(open) } ?: -1
                    selectedActivity = activity
                    if (previous != -1) notifyItemChanged(previous)
                    notifyItemChanged(holder.absoluteAdapterPosition)
                } else if (!it && activity == selectedActivity)
                    selectedActivity = null

            }
        )
    }

    /**
     * Keeps the attached RecyclerView until onDetachedFromRecyclerView clears it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindActivity(holder, position)
    }

    /**
     * Stops the countdown of a holder leaving the screen, so no timer stays tied to a card that is
     * no longer shown.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        holder.cardModel?.cancelTimer()
    }

    /**
     * Types 3 and 4 use the Play layout, 2 and everything else (0, 1) the scheduled layout; 2 and
     * 4 get the dimmed variants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            3 -> ActivityViewHolder(MyDayPlaySwipeableItemBinding.inflate(inflater, parent, false))
            4 -> DimmedActivityViewHolder(MyDayPlaySwipeableItemBinding.inflate(inflater, parent, false))
            2 -> DimmedEventViewHolder(MyDaySwipeableItemBinding.inflate(inflater, parent, false))
            else -> EventViewHolder(MyDaySwipeableItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Stores the flag that each card model receives as canEdit and clears multi-selection because
     * filtering shifts positions; the list is filtered only when hide is true.
     */
    fun hideExternalActivities(hide: Boolean) {
        filterEnabled = hide
        selectedPositions.clear()
        if (hide) activities = activities.filter { !it.isFromExternalSource }
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Replacing the list clears multi-selection; the open-menu activity is reset only for an empty
     * list, so an equal activity in the new list keeps its menu open.
     */
    override var data: List<TiimoActivity>
        get() = activities
        set(data) {
        activities = data
        selectedPositions.clear()
        if (data.isEmpty()) selectedActivity = null
        // Play activities are ordered by their sort priority
        if (activities.any { it.tiimoEventSchedulingType == ActivityType.Play })
            // The whole list is sorted, not only Play items, and sortedBy keeps the incoming order
            // among equal priorities.
            activities = activities.sortedBy { it.sortPriority }
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var cardModel: ActivityCardViewModel? = null

        /**
         * Implementations bind the model, open or close the end menu to match isSelected, and
         * report later menu opening or closing through onOpenCloseEndMenu.
         */
        abstract fun bind(
            activityViewModel: ActivityCardViewModel,
            isSelected: Boolean,
            onOpenCloseEndMenu: (shouldOpen: Boolean) -> Unit
        )
    }

    open class EventViewHolder(val binding: MyDaySwipeableItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(
            activityViewModel: ActivityCardViewModel,
            isSelected: Boolean,
            onOpenCloseEndMenu: (shouldOpen: Boolean) -> Unit
        ) {
            binding.setMenuListener(activityViewModel)
            binding.setSwipeListener(ChecklistAdapter(
                activityViewModel.checklistItems,
                activityViewModel::onChecklistItemChanged
            ))
            // Applies the new variables now instead of on the next frame, so the row shows this
            // activity before the menu state is set.
            binding.executePendingBindings()

            if (!isSelected) binding.swipeMenuLayout.smoothCloseMenu()
            else binding.swipeMenuLayout.smoothOpenEndMenu()

            // Installed on every bind, so the callback closes over the activity now shown in this
            // recycled view.
            binding.swipeMenuLayout.setSwipeListener(object : SimpleSwipeSwitchListener() {
                override fun endMenuOpened(layout: SwipeMenuLayout?) {
                    onOpenCloseEndMenu(true)
                }

                override fun endMenuClosed(layout: SwipeMenuLayout?) {
                    onOpenCloseEndMenu(false)
                }
            })
        }
    }

    class DimmedEventViewHolder(binding: MyDaySwipeableItemBinding) : EventViewHolder(binding) {
        override fun bind(
            activityViewModel: ActivityCardViewModel,
            isSelected: Boolean,
            onOpenCloseEndMenu: (shouldOpen: Boolean) -> Unit
        ) {
            super.bind(activityViewModel, isSelected, onOpenCloseEndMenu)
            val paint = Paint().apply {
                alpha = 127 // 50%
                colorFilter = ColorMatrixColorFilter(ColorMatrix())
            }
            // Drawing the content view through a hardware layer with this paint renders it at
            // about half opacity; the default ColorMatrix is the identity and leaves colours
            // unchanged.
            binding.contentBinding.root.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    open class ActivityViewHolder(val binding: MyDayPlaySwipeableItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(
            activityViewModel: ActivityCardViewModel,
            isSelected: Boolean,
            onOpenCloseEndMenu: (shouldOpen: Boolean) -> Unit
        ) {
            binding.setItemModel(activityViewModel)
            binding.setPlayModel(ChecklistAdapter(
                activityViewModel.checklistItems,
                activityViewModel::onChecklistItemChanged
            ))
            binding.executePendingBindings()
            // Same open, close and listener handling as EventViewHolder, applied to the Play
            // layout's swipeLayout.
            if (!isSelected) binding.swipeLayout.smoothCloseMenu()
            else binding.swipeLayout.smoothOpenEndMenu()

            binding.swipeLayout.setSwipeListener(object : SimpleSwipeSwitchListener() {
                override fun endMenuOpened(layout: SwipeMenuLayout?) {
                    onOpenCloseEndMenu(true)
                }

                override fun endMenuClosed(layout: SwipeMenuLayout?) {
                    onOpenCloseEndMenu(false)
                }
            })
        }
    }

    class DimmedActivityViewHolder(binding: MyDayPlaySwipeableItemBinding) : ActivityViewHolder(binding) {
        override fun bind(
            activityViewModel: ActivityCardViewModel,
            isSelected: Boolean,
            onOpenCloseEndMenu: (shouldOpen: Boolean) -> Unit
        ) {
            super.bind(activityViewModel, isSelected, onOpenCloseEndMenu)
            val paint = Paint().apply {
                alpha = 127 // 50%
                colorFilter = ColorMatrixColorFilter(ColorMatrix())
            }
            // Only the play item's constraint container gets the half-opacity layer.
            binding.playItemBinding.constraintContainer.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }
}
