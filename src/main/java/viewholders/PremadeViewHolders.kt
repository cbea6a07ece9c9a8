package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.PremadeActivityChecklistItemBinding
import app.binding.PremadeActivityHeaderBinding
import app.binding.PremadeActivityStaticHeaderBinding

/** Row holder of the premade list's weekly plans header. */
class StaticHeaderItemViewHolder(val binding: PremadeActivityStaticHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Row holder of an activity type header. */
class HeaderItemViewHolder(val binding: PremadeActivityHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Row holder of a selectable premade activity. */
class ChecklistItemViewHolder(val binding: PremadeActivityChecklistItemBinding) :
    RecyclerView.ViewHolder(binding.root)
