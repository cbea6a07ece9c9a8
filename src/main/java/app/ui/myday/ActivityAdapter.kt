/*
 * Shows up to maxCount activities as a row of overlapping icons, one FrameLayout per activity,
 * with each icon's background shape filled with that activity's colour. Every icon calls the same
 * onClick callback, so a tap anywhere on the row is treated as one action.
 */
package app.ui.myday

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrebex.androidapp.R
import com.garrebex.core.data.webapi.dto.ActivityDto

class ActivityAdapter(
    private val activities: List<ActivityDto>,
    private val maxCount: Int,
    private val onClick: () -> Unit,
) : RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>() {

    /**
     * The id is the hash of activityId, so two different ids with equal hashes get the same item
     * id.
     */
    override fun getItemId(position: Int): Long {
        return activities[position].activityId.hashCode().toLong()
    }

    class ActivityViewHolder(val view: FrameLayout) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_icon_item, parent, false) as FrameLayout
        view.setOnClickListener { onClick() }
        return ActivityViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val activity = activities[position]
        val icon = holder.view
        // Holders are recycled, so the start margin is set on every bind; without resetting it, an
        // icon reused at position 0 would keep the -24dp it had further along.
        if (position == 0) {
            val marginParams: ViewGroup.MarginLayoutParams =
                icon.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.marginStart = 0
            icon.layoutParams = marginParams
        } else {
            val marginParams: ViewGroup.MarginLayoutParams =
                icon.layoutParams as ViewGroup.MarginLayoutParams
            // The negative start margin slides each later icon back over the one before it, which
            // makes the stack.
            marginParams.marginStart = dpToPx(-24)
            icon.layoutParams = marginParams
        }

        // mutate() gives this view its own drawable state, so setting the colour does not recolour
        // other icons that share the same background; a null colour becomes transparent.
        try {
            // The parsed colour fills the icon's circle; an invalid value is ignored.
            (icon.background.mutate() as? GradientDrawable)?.setColor(Color.parseColor(activity.backgroundColor ?: "#00000000"))
        } catch (e: IllegalArgumentException) {

        }

        icon.setOnClickListener { onClick() }
    }

    override fun getItemCount(): Int {
        // With 10 activities and maxCount 3, only the first 3 are shown and the rest are never
        // bound.
        return minOf(activities.size, maxCount)
    }
}
