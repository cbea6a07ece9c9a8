/*
 * Fills a fixed row of five icon slots from a list of activities, binding each slot's activity
 * through data binding. The list is held as given, and the adapter has no way to replace it.
 */
package app.activitylist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RoutineActivityIconBinding
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.getLayoutInflater
import com.garrebex.core.util.getOrEmpty

class ActivityPreviewAdapter(private val activities: List<TiimoActivity>) : RecyclerView.Adapter<ActivityPreviewAdapter.ActivityPreviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityPreviewViewHolder {
        return ActivityPreviewViewHolder(RoutineActivityIconBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    // Fixed number of preview slots, independent of the list size
    override fun getItemCount(): Int {
        return 5
    }

    override fun onBindViewHolder(holder: ActivityPreviewViewHolder, position: Int) {
        // With the count fixed at 5, positions can pass the list's end, e.g. position 3 of a
        // two-item list, so lookup goes through getOrEmpty instead of indexing.
        holder.bind(activities.getOrEmpty(position))
    }

    class ActivityPreviewViewHolder(private val binding: RoutineActivityIconBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tiimoActivity: TiimoActivity) {
            binding.setActivity(tiimoActivity)
            binding.executePendingBindings()
        }
    }

}
