package activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrebex.core.data.database.TiimoActivity

/**
 * Binding adapters of the Now screen's activity cards.
 */
object ActivityBindings {
    /** Hands the theme colour to the cards of the list's [ActivityAdapter]. */
    @JvmStatic
    fun bindRecyclerColor(recyclerView: RecyclerView, color: Int) {
        (recyclerView.adapter as? ActivityAdapter)?.color = color
    }

    /** Marks the selected activity's card in the list's [ActivityAdapter]. */
    @JvmStatic
    fun bindRecyclerActivity(recyclerView: RecyclerView, activity: TiimoActivity?) {
        (recyclerView.adapter as? ActivityAdapter)?.selectedActivity = activity
    }

    /** A card shows itself as selected while its activity is the one shown. */
    @JvmStatic
    fun setShowIcon(view: View, showIcon: Boolean) {
        view.isSelected = showIcon
    }
}
