/*
 * Builds and shows a flat list for a RecyclerView. Position 0 is always a static header, followed
 * by a heading for each activity type and selectable activity rows, all built once in init from
 * the templates sorted by type. View types 0, 1 and 2 tie each item kind to its holder in
 * onCreateViewHolder and onBindViewHolder. Selection state lives on the ActivityItem objects:
 * tapping a row's check image toggles it, and rebinding counts the selected rows and reports the
 * total to the listener. getSelectedActivities and updateActivity read and replace those same
 * items.
 */
package com.garrebex.androidapp.ui.premadeactivities

import android.graphics.Color
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.PremadeActivityChecklistItemBinding
import app.binding.PremadeActivityHeaderBinding
import app.binding.PremadeActivityStaticHeaderBinding

import com.bumptech.glide.Glide
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.util.getLayoutInflater

import viewholders.ChecklistItemViewHolder
import viewholders.HeaderItemViewHolder
import viewholders.StaticHeaderItemViewHolder

class PremadeActivitiesAdapter(
    private val onItemsSelectedListener: OnItemsSelectedListener,
    activityDtos: List<ActivityDto>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with the static header at index 0; init appends everything else after it.
     */
    private val items: MutableList<PremadeActivityItem> =
        mutableListOf(PremadeActivityItem.WeeklyPlansItem())

    /**
     * Returns the selected activities in display order, which is the sorted order built in init.
     */
    fun getSelectedActivities(): Array<ActivityDto> {
        fun PremadeActivityItem.isSelectedActivityItem(): Boolean {
            return this is PremadeActivityItem.ActivityItem && this.selected
        }

        fun PremadeActivityItem.toSelectedActivityItem(): PremadeActivityItem.ActivityItem {
            // This cast is only reached after the filter has kept ActivityItem entries.
            return this as PremadeActivityItem.ActivityItem
        }

        return items
            .filter { it.isSelectedActivityItem() }
            .map { it.toSelectedActivityItem().activity }
            .toTypedArray()
    }

    init {
        var currentActivityType: ActivityType? = null
        // A heading is inserted whenever the type changes; for example, sorted types X, X, Y give
        // heading X, row, row, heading Y, row.
        activityDtos.sortedWith(ActivityTypeComparator()).forEachIndexed { index, activityDto ->
            if (currentActivityType != activityDto.activityType) {
                // Activities with a null type get no heading of their own; since they sort last,
                // they appear under the final heading.
                activityDto.activityType?.let { items.add(PremadeActivityItem.ActivityTypeItem(it)) }
            }
            currentActivityType = activityDto.activityType

            activityDto.run {
                val title = title
                val iconUrl = iconUrl
                val backgroundColor = backgroundColor

                // A template missing a title, icon URL or background colour gets no row but still
                // uses up an index, so fewer than three rows can start out selected.
                if (title != null && iconUrl != null && backgroundColor != null) {
                    items.add(
                        PremadeActivityItem.ActivityItem(
                            title,
                            iconUrl,
                            backgroundColor,
                            activityDto,
                            selected = PRESELECTED_ITEM_COUNT > index
                        )
                    )
                }
            }
        }
    }

    interface OnItemsSelectedListener {
        fun onSelectedCountChanged(count: Int)
        fun onActivitySelected(selectedActivity: ActivityDto)
    }

    override fun getItemCount() = items.size

    /**
     * These numbers must match the branches in onBindViewHolder and onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PremadeActivityItem.WeeklyPlansItem -> 0
            is PremadeActivityItem.ActivityTypeItem -> 1
            is PremadeActivityItem.ActivityItem -> 2
        }
    }

    fun updateActivity(updatedActivity: ActivityDto) {
        // Only the first row with a matching activityId is replaced; if none matches, nothing
        // changes and the listener is not called.
        val index = items.indexOfFirst { it is PremadeActivityItem.ActivityItem && it.activity.activityId == updatedActivity.activityId }
        if (index != -1) {
            // The replacement is always selected, whatever the old row's state was.
            items[index] = PremadeActivityItem.ActivityItem(
                updatedActivity.title!!,
                updatedActivity.iconUrl!!,
                updatedActivity.backgroundColor!!,
                updatedActivity,
                true
            )

            val selectedItemsCount =
                items.count { it is PremadeActivityItem.ActivityItem && it.selected }
            onItemsSelectedListener.onSelectedCountChanged(selectedItemsCount)
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val premadeActivity = items[position] as PremadeActivityItem.WeeklyPlansItem
                (holder as StaticHeaderItemViewHolder).binding.apply {
                    header = premadeActivity
                }.executePendingBindings()
            }
            1 -> {
                val premadeActivity = items[position] as PremadeActivityItem.ActivityTypeItem
                (holder as HeaderItemViewHolder).binding.apply {
                    viewModel = premadeActivity
                }.executePendingBindings()
            }
            2 -> {
                val activityItem = items[position] as PremadeActivityItem.ActivityItem

                (holder as ChecklistItemViewHolder).binding.let { viewHolder ->
                    viewHolder.viewModel = activityItem

                    // The listener is built at bind time with the current position, and rebinding
                    // that position runs the count below, which is how a toggle reaches the
                    // listener.
                    viewHolder.checkImage.setOnClickListener {
                        viewHolder.viewModel?.let { viewModel ->
                            viewModel.selected = !viewModel.selected
                            notifyItemChanged(position)
                        }
                    }

                    // Runs on every bind of an activity row, so the listener is called repeatedly;
                    // the first binds are also how the preselected count first reaches it.
                    val selectedItemsCount =
                        items.count { it is PremadeActivityItem.ActivityItem && it.selected }
                    onItemsSelectedListener.onSelectedCountChanged(selectedItemsCount)

                    viewHolder.addButton.setOnClickListener {
                        onItemsSelectedListener.onActivitySelected(selectedActivity = activityItem.activity)
                    }

                    // Color.parseColor throws IllegalArgumentException if the stored colour string
                    // is malformed.
                    viewHolder.iconImage.setBackgroundColor(Color.parseColor(activityItem.iconBackgroundColor))
                    Glide.with(viewHolder.iconImage).load(activityItem.iconUrl).into(viewHolder.iconImage)

                    viewHolder.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 0 or 1 gets an activity-row holder.
        return when (viewType) {
            0 -> StaticHeaderItemViewHolder(
                PremadeActivityStaticHeaderBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
            1 -> HeaderItemViewHolder(
                PremadeActivityHeaderBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
            else -> {
                ChecklistItemViewHolder(
                    PremadeActivityChecklistItemBinding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                )
            }
        }
    }

    private companion object {
        // Number of activities that start out selected
        const val PRESELECTED_ITEM_COUNT = 3
    }
}
