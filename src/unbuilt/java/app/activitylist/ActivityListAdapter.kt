package app.activitylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentActivitySwipeableBinding
import com.garrebex.core.data.database.TiimoActivity
import o6.q0_2

class ActivityListAdapter(
    val insert: (TiimoActivity) -> Unit,
    val deleteAction: ((TiimoActivity) -> Unit)?,
    private val specificActivity: SpecificActivity? = null
) : q0_2<TiimoActivity, ActivityListAdapter.ActivityViewHolder>(diffCallback) {


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TiimoActivity>() {
            // Identity and contents both compare serverId only, so edits to other fields of the
            // same item do not trigger a rebind.
            override fun a(oldItem: TiimoActivity, newItem: TiimoActivity): Boolean = oldItem.serverId == newItem.serverId

            override fun b(oldItem: TiimoActivity, newItem: TiimoActivity): Boolean = oldItem.serverId == newItem.serverId
        }
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val activity = e(position) ?: return
        // Runs only for a non-null matching id, and again on every rebind of that item.
        specificActivity?.takeIf { it.activityId != null && activity.serverId == it.activityId }?.let { it.onActivityPresent?.invoke(activity) }
        holder.bind(
            ActivityItemViewModel(
                activity,
                {
                    // The position is read when the delete fires, not at bind time, since the item
                    // may have moved.
                    if (e(holder.absoluteAdapterPosition) != null) {
                        // Captured before deleteAction, which may change the list.
                        val oldPosition = holder.absoluteAdapterPosition
                        deleteAction?.invoke(activity)
                        notifyItemRemoved(oldPosition)
                    }
                },
                { insert(activity) }
            )

        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        return ActivityViewHolder(RecentActivitySwipeableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ActivityViewHolder(private val binding: RecentActivitySwipeableBinding) : RecyclerView.ViewHolder(binding.z()) {
        fun bind(model: ActivityItemViewModel) {
            binding.swipeLayout.a()
            binding.setItem(model)
            binding.t()
        }
    }
}
