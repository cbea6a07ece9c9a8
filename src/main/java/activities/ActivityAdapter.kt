/*
 * Shows a list of TiimoActivity values as data-bound cards in a RecyclerView. Setting data,
 * selectedActivity or color stores the value and calls notifyDataSetChanged, so the cards are
 * bound again from the new state. onBindViewHolder marks the card whose instanceId matches the
 * selected activity and passes color on as the progress value. A tap hands that card's activity to
 * the constructor's callback.
 */
package activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NowActivityCardBinding
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.BindableAdapter

/**
 * The activities running now, one card each; a tap on a card selects its activity.
 */
class ActivityAdapter(
    private val onActivitySelected: (TiimoActivity) -> Unit,
) : RecyclerView.Adapter<ActivityAdapter.ViewHolder>(), BindableAdapter<TiimoActivity> {

    override var data: List<TiimoActivity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedActivity: TiimoActivity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var color: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NowActivityCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val activity = data[position]
        holder.binding.setActivity(activity)
        // Matching uses instanceId rather than object identity, so a different object with the
        // same instanceId still shows as selected.
        holder.binding.setShowIcon(activity.instanceId == selectedActivity?.instanceId)
        holder.binding.setProgressValue(color)
        // The listener is set again on each bind because a reused holder may now show a different
        // activity.
        holder.binding.root.setOnClickListener { onActivitySelected(activity) }
        // Applying the bindings now keeps a reused card from briefly showing its previous
        // activity.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: NowActivityCardBinding) : RecyclerView.ViewHolder(binding.root)
}
