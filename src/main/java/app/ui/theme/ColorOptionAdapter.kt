/*
 * Shows a horizontal strip of color swatches in a RecyclerView, marking one as selected and
 * locking premium ones until premiumUnlocked is set. Callers replace the list through data, toggle
 * the lock through premiumUnlocked and move the highlight with selectColor, which repaints the old
 * and new rows and jumps the list to the new one. The adapter keeps the RecyclerView it is
 * attached to so that clicks and selection can scroll it.
 */
package app.ui.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeColorItemBinding
import com.garrebex.core.domain.ColorOption
import com.garrebex.core.util.BindableAdapter

class ColorOptionAdapter : RecyclerView.Adapter<ColorOptionAdapter.ColorViewHolder>(), BindableAdapter<ColorOption> {

    /**
     * Index into items of the highlighted swatch; it starts at 0, so the first color is
     * highlighted until selectColor runs.
     */
    private var selectedPosition = 0

    private var items: List<ColorOption> = emptyList()

    var premiumUnlocked: Boolean = false
        set(value) {
            field = value
            // Rebinds every row so each premium swatch shows or hides its lock.
            notifyDataSetChanged()
        }

    override var data: List<ColorOption>
        get() = items
        set(data) {
            items = data
            notifyDataSetChanged()
        }
    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ThemeColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // Out-of-range positions bind nothing.
        val item = items.getOrNull(position) ?: return
        holder.bind(item, position == selectedPosition, premiumUnlocked)

        // A click only scrolls to the swatch; it does not change selectedPosition itself.
        holder.itemView.setOnClickListener { recyclerView?.smoothScrollToPosition(position) }
    }

    fun selectColor(color: ColorOption) {
        val previousSelected = selectedPosition
        selectedPosition = items.indexOf(color)

        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)

        recyclerView?.scrollToPosition(selectedPosition)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    class ColorViewHolder(private val binding: ThemeColorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(color: ColorOption, isSelected: Boolean, premiumUnlocked: Boolean) {
            binding.borderView.drawable.setTint(color.color)
            binding.centerView.drawable.setTint(color.color)

            val showLock = color.isPremium && !premiumUnlocked
            binding.premiumLockView.visibility = if (showLock) View.VISIBLE else View.GONE

            binding.borderView.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }
}
