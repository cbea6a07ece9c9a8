/*
 * Shows a list of Icon objects as image rows and, in delete mode, lets a tap remove them. Each row
 * loads its image through Glide from an IconUrl, with a spinning placeholder while it loads. The
 * list and the mode are fixed when the adapter is built, so a caller that wants to change modes
 * needs a new adapter. In delete mode every row shows its delete badge and shakes, and a tap both
 * reports the icon and drops it from the shared list.
 */
package app.iconpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.binding.IconItemBinding
import com.bumptech.glide.Glide
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconType
import com.garrebex.core.util.IconUrl
import com.bumptech.glide.load.engine.DiskCacheStrategy

class IconAdapter(
    private var icons: MutableList<Icon>,
    private val onItemClick: (Icon) -> Unit,
    private val onLongPress: () -> Unit,
    private val deleteMode: Boolean
) :
    RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    class IconViewHolder(val binding: IconItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = IconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val icon = icons[position]

        // Returning true consumes the long press, so the row's click listener does not also fire.
        holder.binding.root.setOnLongClickListener {
            onLongPress()
            true
        }

        val requestBuilder = Glide.with(holder.binding.root)
            .load(IconUrl(icon))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
        // The spinner turns until Glide swaps in the loaded image.
        val circularProgressDrawable = CircularProgressDrawable(holder.itemView.context)
        circularProgressDrawable.setStrokeWidth(5f)
        circularProgressDrawable.start()
        val iconRequest = requestBuilder.placeholder(circularProgressDrawable)
        // User icons are drawn as circles, and every other type keeps its shape.
        if (icon.iconType == IconType.UserIcon) {
            iconRequest.circleCrop()
        }
        iconRequest.into(holder.binding.icon)

        holder.binding.deleteIcon.visibility = if (deleteMode) View.VISIBLE else View.GONE
        // The listener holds the bound icon rather than the position, because earlier removals
        // shift positions after binding.
        holder.binding.root.setOnClickListener { view ->
            onItemClick(icon)
            if(deleteMode)
            {
                // The index is read before removal so notifyItemRemoved gets the position the row
                // had; indexOf and remove both match by equality, so a duplicate icon affects only
                // the first match.
                val index = icons.indexOf(icon)
                icons.remove(icon)
                notifyItemRemoved(index)
            }
        }

        if(deleteMode)
        {
            val animation = AnimationUtils.loadAnimation(holder.itemView.context,R.anim.shake)
            holder.binding.root.startAnimation(animation)
        }
    }


    override fun getItemCount(): Int = icons.size

}
