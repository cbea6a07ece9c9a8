/*
 * Shows checklist items in a RecyclerView through a data-binding layout. When rows are clickable,
 * a tap flips the item's checked flag, reports the item through onItemChanged, then redraws that
 * row. Assigning data replaces the list and redraws all rows, but only when the new list differs.
 */
package subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChecklistItemDisplayBinding
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.util.BindableAdapter

class ChecklistAdapter(
  private var checklist: List<ChecklistItem> = emptyList(),
  private val onItemChanged: (ChecklistItem) -> Unit,
  private val clickable: Boolean = true
) : RecyclerView.Adapter<ChecklistAdapter.ViewHolder>(), BindableAdapter<ChecklistItem> {

  private fun onItemClick(item: ChecklistItem, position: Int) {
    // The item object in the current list is changed in place, so onItemChanged receives the
    // already toggled item.
    item.isChecked = !item.isChecked
    onItemChanged(item)
    notifyItemChanged(position)
  }

  fun bindItem(holder: ViewHolder, position: Int) {
    val item = checklist[position]
    holder.bind(item)
    if (clickable) {
      holder.itemView.setOnClickListener {
        onItemClick(item, position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ChecklistItemDisplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun getItemCount() = checklist.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindItem(holder, position)

  override var data: List<ChecklistItem>
    get() = checklist
    set(data) {
      // Sizes are compared first, then each pair with equals. For example, assigning an equal
      // two-item list leaves the adapter untouched.
      if (checklist.size != data.size || !checklist.zip(data).all { (old, new) -> old == new }) {
        checklist = data
        notifyDataSetChanged()
      }
    }

  class ViewHolder(private val binding: ChecklistItemDisplayBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChecklistItem) {
      binding.setItem(item)
      // Uses the row's view-tree lifecycle owner so bound observable values can refresh the row.
      binding.lifecycleOwner = binding.root.findViewTreeLifecycleOwner()
    }
  }
}
