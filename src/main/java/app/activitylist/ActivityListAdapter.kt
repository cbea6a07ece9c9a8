/*
 * Shows paged activities, building a fresh ActivityItemViewModel on every bind so that its delete
 * and insert reach the lambdas given to this adapter. When a SpecificActivity is given, its
 * callback runs whenever the row with the matching id is bound. This can happen more than once as
 * that row scrolls back into view.
 */
package app.activitylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentActivitySwipeableBinding
import com.garrebex.core.data.database.TiimoActivity
import androidx.paging.PagingDataAdapter

class ActivityListAdapter(
    val insert: (TiimoActivity) -> Unit,
    val deleteAction: ((TiimoActivity) -> Unit)?,
    private val specificActivity: SpecificActivity? = null
) : PagingDataAdapter<TiimoActivity, ActivityListAdapter.ActivityViewHolder>(diffCallback) {


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TiimoActivity>() {
            // Identity compares serverId only; contents compare the whole item, so edits to other
            // fields of the same item trigger a rebind.
            override fun areItemsTheSame(oldItem: TiimoActivity, newItem: TiimoActivity): Boolean = oldItem.serverId == newItem.serverId

            override fun areContentsTheSame(oldItem: TiimoActivity, newItem: TiimoActivity): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        // Null items are placeholders, and they leave the holder as it was.
        val activity = getItem(position) ?: return
        specificActivity?.takeIf { it.activityId != null && activity.serverId == it.activityId }?.let { it.onActivityPresent?.invoke(activity) }
        holder.bind(
            ActivityItemViewModel(
                activity,
                {
                    // Checks the holder's current position rather than the bound one, so a row
                    // whose item is gone does not delete. The captured activity is what gets
                    // passed on.
                    if (getItem(holder.absoluteAdapterPosition) != null) {
                        // The row goes when the source reloads after the delete; removing it here
                        // as well would take a second row with it.
                        deleteAction?.invoke(activity)
                    }
                },
                { insert(activity) }
            )

        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        return ActivityViewHolder(RecentActivitySwipeableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ActivityViewHolder(private val binding: RecentActivitySwipeableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ActivityItemViewModel) {
            // Recycled holders may still have a swipe menu open from their previous item.
            binding.swipeLayout.smoothCloseMenu()
            binding.setItem(model)
            // Applies the new model at once, before the row is laid out.
            binding.executePendingBindings()
        }
    }
}
