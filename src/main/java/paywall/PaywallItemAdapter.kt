/*
 * Feeds a RecyclerView with feature rows, and by default uses every FeatureRowModel value.
 * getItemViewType maps HEADER to 0 and everything else to 1. onCreateViewHolder turns 0 into a
 * header holder and 1 into a full or compact row, depending on the compact flag. onBindViewHolder
 * then chooses what to bind by the holder's class.
 */
package paywall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeatureRowBinding
import app.binding.FeatureRowHeaderBinding
import app.binding.ItemFeatureSimpleRowBinding
import com.garrebex.core.util.layoutInflater

class PaywallItemAdapter(
	private val items: Array<FeatureRowModel> = FeatureRowModel.values(),
	private val compact: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private companion object

	class HeaderViewHolder(
		private val binding: FeatureRowHeaderBinding
	) : RecyclerView.ViewHolder(binding.root)

	class ItemViewHolder(val binding: FeatureRowBinding) : RecyclerView.ViewHolder(binding.root)

	class CompactItemViewHolder(val binding: ItemFeatureSimpleRowBinding) : RecyclerView.ViewHolder(binding.root)

	override fun getItemCount() = items.size

	override fun getItemViewType(position: Int) = when (items[position]) {
		FeatureRowModel.HEADER -> 0
		else -> 1
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is HeaderViewHolder -> {}
			is ItemViewHolder -> {
				holder.binding.setModel(items[position])
				holder.binding.executePendingBindings()
			}

			is CompactItemViewHolder -> {
				holder.binding.setItem(items[position])
				holder.binding.executePendingBindings()
			}
		}
	}

	/**
	 * compact is fixed for the adapter's lifetime, so all non-header rows in one list share the
	 * same layout.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 0) {
		HeaderViewHolder(FeatureRowHeaderBinding.inflate(parent.layoutInflater, parent, false))
	} else if (compact) {
		CompactItemViewHolder(ItemFeatureSimpleRowBinding.inflate(parent.layoutInflater, parent, false))
	} else {
		ItemViewHolder(FeatureRowBinding.inflate(parent.layoutInflater, parent, false))
	}

}
