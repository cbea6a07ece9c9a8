/*
 * Lists routines given through data and rebinds all rows on each set. Each bind builds a
 * RoutineViewModel whose insert passes along the adapter's expanded flag. Its delete both calls
 * deleteFun and drops the row locally, so the list changes without waiting for new data.
 */
package app.activitylist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RoutineItemSwipeableBinding
import com.garrebex.core.data.webapi.dto.RoutineInfoDto
import com.garrebex.core.util.BindableAdapter
import com.garrebex.core.util.getLayoutInflater

class RoutineListAdapter(
    private val expanded: Boolean,
    private val insertFun: (RoutineInfoDto, expanded : Boolean) -> Unit,
    private val deleteFun: (RoutineInfoDto) -> Unit,
) : RecyclerView.Adapter<RoutineListAdapter.RoutineViewHolder>(), BindableAdapter<RoutineInfoDto> {

    private var items: List<RoutineInfoDto> = emptyList()

    override var data: List<RoutineInfoDto>
        get() = items
        set(data) {
            items = data
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineViewHolder {
        return RoutineViewHolder(RoutineItemSwipeableBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
        holder.bind(
            RoutineViewModel(
                items[position],
                { routineToInsert -> insertFun(routineToInsert, expanded) },
                { routine ->
                    deleteFun(routine)
                    // Reads the position at click time, since earlier removals shift rows after
                    // they were bound.
                    val currentPosition = holder.absoluteAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        // A new list replaces the old one, e.g. deleting at position 2 of four
                        // leaves three items and notifies removal at 2.
                        items = items.toMutableList().apply {
                            this.removeAt(currentPosition)
                        }
                        notifyItemRemoved(currentPosition)
                    }
                }
            )
        )
    }

    class RoutineViewHolder(private val binding: RoutineItemSwipeableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vm: RoutineViewModel) {
            binding.swipeMenuLayout.smoothCloseMenu()
            binding.setDelegate(vm)
            // Each bind hands a new preview adapter over this routine's activities to the swipe
            // layout.
            binding.setSwipeListener(ActivityPreviewAdapter(vm.items))
            binding.executePendingBindings()
        }
    }
}
