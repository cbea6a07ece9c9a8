/*
 * Shows a grid of colors, and each entry's color int decides its tile. A transparent value becomes
 * a "no color" tile, Int.MAX_VALUE becomes the tile that opens the custom picker, and any other
 * value is a swatch. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout and holder, and bindColorViewHolder wires clicks to the callbacks passed in. The only
 * mutable state, isDeleteMode, is flipped by a long press on a swatch and forces a full rebind.
 * After that, swatches shake and a tap deletes the color instead of selecting it.
 */
package colorpicker

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleBinding
import app.binding.FeatureLockBinding
import com.garrebex.androidapp.R
import com.garrebex.core.storage.datastore.colors.TiimoColor

class ColorAdapter(
    private val colors: List<TiimoColor>,
    private val onColorSelectedListener: (TiimoColor) -> Unit,
    private val onShowCustomPicker: () -> Unit,
    private val deleteColor: (TiimoColor) -> Unit,
    private val featureUnlocked: Boolean
) :
    RecyclerView.Adapter<ColorAdapter.BaseColorViewHolder>() {
    companion object

    /**
     * Shared by all swatches, and only onColorLongClick changes it.
     */
    private var isDeleteMode = false
    override fun getItemCount() = colors.size

    /**
     * The type codes must match the ones onCreateViewHolder switches on: 0 (Color.TRANSPARENT)
     * gives 2, Int.MAX_VALUE gives 3, and anything else gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val color = colors[position]
        return when (color.color) {
            Color.TRANSPARENT -> 2
            Int.MAX_VALUE -> 3
            else -> 1
        }
    }

    private fun bindAddColor(holder: AddColorViewHolder, color: TiimoColor) {
        with(holder.binding.lockIcon) {
            // The lock shows only when the entry is premium and the adapter was built with
            // featureUnlocked false. A tap still goes to onShowCustomPicker either way.
            visibility = if (color.isPremium && !featureUnlocked) VISIBLE else GONE
        }

        holder.itemView.setOnClickListener { onCustomClick(it) }
    }

    private fun bindColor(holder: ColorViewHolder, color: TiimoColor) {
        with(holder.binding) {
            dividerView.backgroundTintList = ColorStateList.valueOf(color.color)
            leftIcon.visibility = if (isDeleteMode) VISIBLE else GONE
            rightIcon.visibility = if (color.isPremium && !featureUnlocked) VISIBLE else GONE
        }

        // Every swatch is rebound after the toggle, so all of them pick up the shake and the
        // delete click together.
        if (isDeleteMode) {
            val anim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.shake)
            holder.itemView.startAnimation(anim)
            holder.itemView.setOnClickListener { onDeleteClick(color, it) }
        } else {
            holder.itemView.setOnClickListener { onColorClick(color, it) }
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener { onColorLongClick(it) }
    }

    private fun bindColorViewHolder(holder: BaseColorViewHolder, position: Int) {
        val color = colors[position]
        // The holder's class, not the view type, decides the binding. The else branch is reachable
        // only for some other BaseColorViewHolder subclass.
        when (holder) {
            is AddColorViewHolder -> {
                bindAddColor(holder, color)
            }
            is NoColorViewHolder -> {
                holder.itemView.setOnClickListener { onNoColorClick(color, it) }
            }
            is ColorViewHolder -> {
                bindColor(holder, color)
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onBindViewHolder(holder: BaseColorViewHolder, position: Int) {
        bindColorViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseColorViewHolder {
        val layoutResId = when (viewType) {
            1 -> R.layout.circle
            2 -> R.layout.no_color_circle
            3 -> R.layout.no_color_add
            else -> R.layout.circle
        }

        val inflater = LayoutInflater.from(parent.context)

        val binding = inflater.inflate(layoutResId, parent, false)

        // Type 2 and unknown types both get a plain NoColorViewHolder. It binds no child views and
        // only receives a click listener.
        return when (viewType) {
            1 -> ColorViewHolder(CircleBinding.bind(binding))
            3 -> AddColorViewHolder(FeatureLockBinding.bind(binding))
            else -> NoColorViewHolder(binding)
        }
    }

    private fun onCustomClick(view: View) {
        onShowCustomPicker()
    }

    private fun onDeleteClick(color: TiimoColor, view: View) {
        deleteColor(color)
    }

    private fun onColorClick(color: TiimoColor, view: View) {
        onColorSelectedListener(color)
    }

    private fun onColorLongClick(view: View): Boolean {
        isDeleteMode = !isDeleteMode
        // Redraws every item, because the mode changes all swatches at once rather than one.
        notifyDataSetChanged()
        return true
    }

    private fun onNoColorClick(color: TiimoColor, view: View) {
        onColorSelectedListener(color)
    }

    abstract inner class BaseColorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ColorViewHolder(view: CircleBinding) : BaseColorViewHolder(view.root) {
        val binding = view
    }

    inner class NoColorViewHolder(private val view: View) : BaseColorViewHolder(view)

    inner class AddColorViewHolder(view: FeatureLockBinding) : BaseColorViewHolder(view.root) {
        val binding = view
    }
}
