/*
 * Lists subscription packages and tracks which one is selected. Each bind works out, from the
 * whole data list, the package with the lowest annual price and the monthly package. It then wraps
 * the package in a PackageItemViewModel. That model's click callback moves the selection, notifies
 * the caller and redraws all rows.
 */
package paywall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SkuRecyclerItemBinding
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.garrebex.core.domain.payments.priceAnnually
import com.garrebex.core.domain.payments.savingAnnually
import com.garrebex.core.util.BindableAdapter
import com.garrebex.core.util.layoutInflater

/**
 * Adapter class for storing and binding the subscription models
 */
class SubscriptionAdapter(
    private val defaultSelection: Int = 0,
    private val onSubscriptionSelected: (subscription: Package) -> Unit,
) : RecyclerView.Adapter<SubscriptionAdapter.PackageViewHolder>(), BindableAdapter<Package> {

    /**
     * Replacing the list redraws every row; selectedIndex is kept, so it may now point at a
     * different package.
     */
    override var data: List<Package> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var selectedIndex: Int = defaultSelection


    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bindSubscriptionHolder(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val binding = SkuRecyclerItemBinding.inflate(parent.layoutInflater, parent, false)
        return PackageViewHolder(binding)
    }

    /**
     * Redraws all rows even when the index is unchanged.
     */
    fun updateSelection(index: Int) {
        if (selectedIndex != index) {
            selectedIndex = index
        }
        notifyDataSetChanged()
    }

    private fun PackageViewHolder.bindSubscriptionHolder(position: Int) {
        val pack = data[position]
        // Packages without an annual price rank as Long.MAX_VALUE. For annual prices 12000, 6000
        // and none, index 1 wins, and a tie goes to the first.
        val cheapest = data.minByOrNull { it.priceAnnually() ?: Long.MAX_VALUE }
        val isCheapestPartition = data.indexOf(cheapest) == position
        // find returns the first MONTHLY package, or null; null suppresses both the saving text
        // and the subtitle.
        val monthlyProduct = data.find { it.packageType == PackageType.MONTHLY }
        val cheapestItem = data.minByOrNull { it.priceAnnually() ?: Long.MAX_VALUE }
        val isCheapest = cheapestItem == pack
        itemView.context?.let { context ->
            val titleRes = pack.packageType
            val isSelected = position == selectedIndex

            // save x % on annual packages
            val savingText: Int? = if (isCheapestPartition && monthlyProduct != null) {
                data.savingAnnually(monthlyProduct)
            } else null

            val subtitle = if (isCheapest && monthlyProduct != null) {
                monthlyProduct.product?.price?.formatted
            } else null

            val model = PackageItemViewModel(titleRes, pack, isSelected, savingText, { pack ->
                selectedIndex = absoluteAdapterPosition
                onSubscriptionSelected(pack)
                notifyDataSetChanged()
            }, subtitle, context)
            bind(model)
        }
    }

    class PackageViewHolder(
        private val binding: SkuRecyclerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(subViewModel: PackageItemViewModel) {
            binding.setItem(subViewModel)
            binding.executePendingBindings()
        }
    }
}
