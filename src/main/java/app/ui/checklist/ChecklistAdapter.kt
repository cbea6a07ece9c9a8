/*
 * Shows checklist items as editable rows, each with a title, a background colour swatch and an
 * icon. setItems merges an incoming list into the adapter's own list, and the bind path reads each
 * item to fill its row. Colour and icon picks write straight into the bound ChecklistItem object,
 * rebind the row through bindItem and then refresh the whole list, so the caller sees the change
 * in the objects it passed in. moveItem reorders that same list in place.
 */
package app.ui.checklist

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChecklistItemBinding
import colorpicker.ColorPickerFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrebex.core.R
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconType
import com.garrebex.core.util.getRgbHexString

/**
 * onIconClick is handed a callback that the caller must invoke with the chosen Icon to apply it to
 * the row's item; fragmentManager hosts the colour picker dialog.
 */
class ChecklistAdapter(
    private val onIconClick: (withIcon: (Icon) -> Unit) -> Unit,
    private val fragmentManager: FragmentManager,
    private val onEditText: (ChecklistItem) -> Unit
) :
    RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {

    private var items = mutableListOf<ChecklistItem>()

    /**
     * Matches incoming items to held ones by title: no match appends, an unequal match replaces in
     * place, an equal one is kept; then any held item not equal to one in the list is dropped.
     * E.g. held [A, B], incoming [B2, C] with B2 titled like B: B2 takes index 1, C is appended, A
     * is removed, giving [B2, C]. New items go to the end, not to their incoming position.
     */
    fun setItems(selectedItems: List<ChecklistItem>) {
        selectedItems.forEach { selectedItem ->
            val existingItem = items.find { it.title == selectedItem.title }
            when {
                existingItem == null -> {
                    items.add(selectedItem)
                }
                existingItem != selectedItem -> items[items.indexOf(existingItem)] = selectedItem
                else -> {
                    // do nothing
                }
            }
        }
        items.removeIf { !selectedItems.contains(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        val item = items[position]
        var color =
            if (item.color != null) {
                val parsedColor =
                    try {
                        Color.parseColor(item.color)
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        // An unparsable colour string is reported to Crashlytics with the original
                        // exception as cause, and the row falls back to 0.
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                IllegalArgumentException("Color: ${item.color}")
                                    .initCause(illegalArgumentException)
                            )
                        0 // falls back to transparent
                    }
                parsedColor
            } else {
                ContextCompat.getColor(holder.itemView.context, R.color.offViewBackgroundColor)
            }

        holder.binding.itemText.setText(item.title)
        holder.binding.itemText.setOnClickListener { onEditText(item) }
        holder.binding.backgroundColorSelect.setOnClickListener {
            ColorPickerFragment(
                onColorSelectedListener = {
                    color = it
                    item.color = it.getRgbHexString()
                    bindItem(holder, item)
                    notifyDataSetChanged()
                }
            )
                .show(fragmentManager, "SelectColor")
        }
        // bindItem below sets this tint again with its own colour rule, so its result is what the
        // row ends up showing.
        holder.binding.backgroundColour.backgroundTintList = ColorStateList.valueOf(color)
        holder.binding.tiimoIcon.setOnClickListener {
            onIconClick {
                item.iconUrl = it.url
                item.iconId = it.iconId
                item.iconType = it.iconType
                bindItem(holder, item)
                notifyDataSetChanged()
            }
        }
        bindItem(holder, item)
    }

    private fun bindItem(holder: ChecklistViewHolder, item: ChecklistItem) {

        val color =
            try {
                if (item.color != null) {
                    // Only the exact string #000000 is mapped to buttonColor; null and unparsable
                    // values land there too.
                    if (item.color == "#000000") {
                        ContextCompat.getColor(holder.itemView.context, R.color.buttonColor)
                    } else {
                        Color.parseColor(item.color)
                    }
                } else {
                    ContextCompat.getColor(holder.itemView.context, R.color.buttonColor)
                }
            } catch (illegalArgumentException: Exception) {
                ContextCompat.getColor(holder.itemView.context, R.color.buttonColor)
            }
        holder.binding.backgroundColour.backgroundTintList = ColorStateList.valueOf(color)
        holder.binding.tiimoIcon.display(
            Icon(
                CombineId = "",
                iconId = item.iconId ?: "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17",
                url = item.iconUrl ?: "",
                extension = "",
                category = "",
                iconType = item.iconType ?: IconType.None
            ),
            color
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ChecklistItemBinding.inflate(layoutInflater, parent, false)
        return ChecklistViewHolder(binding, ItemTitleWatcher())
    }

    /**
     * Moves the entry to its new position, shifting the rows between the two positions by one.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        // E.g. [A, B, C, D] moving 0 to 2: removing A leaves [B, C, D], and inserting at 2 gives
        // [B, C, A, D].
        items.add(toPosition, items.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    class ChecklistViewHolder(
        val binding: ChecklistItemBinding,
        private var textWatcher: ItemTitleWatcher
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ItemTitleWatcher(private var item: ChecklistItem? = null) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No operation required
        }

        /**
         * Writes the current text into the item's title on every change; with no item set it does
         * nothing.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            item?.title = s?.toString().orEmpty()
        }

        override fun afterTextChanged(s: Editable?) {
            // No operation required
        }
    }
}
