/*
 * Lets code holding only a RecyclerView move its color highlight, doing nothing when the adapter
 * is not a ColorOptionAdapter.
 */
package app.ui.theme

import androidx.recyclerview.widget.RecyclerView
import com.garrebex.core.domain.ColorOption

object ColorSelection {
    @JvmStatic
    fun select(recyclerView: RecyclerView, color: ColorOption) {
        (recyclerView.adapter as? ColorOptionAdapter)?.selectColor(color)
    }
}
