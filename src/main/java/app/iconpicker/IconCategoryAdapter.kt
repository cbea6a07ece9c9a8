/*
 * Lists icon categories as rows, each holding a nested horizontal or grid list drawn by its own
 * IconAdapter. setData sorts the categories and redraws everything. Each bind builds a fresh inner
 * adapter from the category's icons and the shared isEditMode flag. A long press on any icon flips
 * that flag and rebinds every row, but only "My_icons" reacts: it switches to a grid, its icons
 * shake, and a tap goes to onDeleteIcon instead of onItemClick. Tapping a row's header toggles
 * that row between a single line and a five-column grid.
 */
package app.iconpicker

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconCategoryItemBinding
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.Icon
import com.garrebex.core.util.IconCategory
import java.lang.reflect.InvocationTargetException

class IconCategoryAdapter(
    private var categories: List<IconCategory?>? = null,
    val onItemClick: (Icon) -> Unit,
    val onDeleteIcon: (Icon) -> Unit
) :
    RecyclerView.Adapter<IconCategoryAdapter.CategoryViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.icon_category_item, parent, false) as ConstraintLayout
        val binding = IconCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        categories?.let {
            // A null entry leaves the recycled holder showing whatever it was last bound to.
            val category = it[position] ?: return
            val icons =
                if (category.categoryName == "Search_results") category.icons.take(40).toMutableList()
                else category.icons.toMutableList()
            // Long press flips the adapter-wide flag and rebinds every row.
            var deleteModeForCategory:()->Unit = {
                isEditMode = !isEditMode
                notifyDataSetChanged()
            }
            var iconAdapter = IconAdapter(icons, { icon ->
                if (category.categoryName == "My_icons" && isEditMode) {
                    onDeleteIcon(icon)
                } else {
                    onItemClick(icon)
                }
            }, deleteModeForCategory, if(category.categoryName == "My_icons") isEditMode else false)
            try {

                val resources =
                    holder.itemView.context.resources
                holder.binding.categoryTitle.text =
                    resources.getString(
                        resources.getIdentifier(
                            category.categoryName.replace('-', '_'),
                            "string",
                            holder.itemView.context.packageName
                        )
                    )
            } catch (e: InvocationTargetException) {
                holder.binding.categoryTitle.text =
                    holder.itemView.context.getText(com.garrebex.core.R.string.My_icons)
            } catch (e: NoSuchFieldException) {
                holder.binding.categoryTitle.text = ""
            } catch (e: Resources.NotFoundException) {
                holder.binding.categoryTitle.text =
                    category.categoryName
            }

            val linearLayoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            val gridLayoutManager = GridLayoutManager(holder.itemView.context,5)

            with(holder.binding.icons)
            {
                setHasFixedSize(false)
                hasStableIds()
                // Search results, and "My_icons" while editing, open as a grid. Every other row
                // opens as a single scrolling line.
                this.layoutManager = if(category.categoryName == "Search_results" || ( category.categoryName == "My_icons" && isEditMode))
                    gridLayoutManager
                else
                    linearLayoutManager
                this.adapter = iconAdapter
            }

            holder.binding.container.setOnClickListener {
                // The exact class is compared because GridLayoutManager extends
                // LinearLayoutManager; an `is` check would match both, and the row could never
                // fold back.
                when (holder.binding.icons.layoutManager!!.javaClass) {
                    LinearLayoutManager::class.java -> {
                        holder.binding.dropDownArrow.rotation = 180f
                        holder.binding.icons.layoutManager = gridLayoutManager
                    }
                    else -> {
                        holder.binding.dropDownArrow.rotation = 0f
                        holder.binding.icons.layoutManager = linearLayoutManager
                    }
                }
            }

            // Only the last row gets the large bottom margin. Every other row resets it to 0,
            // because recycled holders would otherwise keep it.
            if (position == it.lastIndex) {
                val param =
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                param.bottomMargin = 800
                holder.itemView.layoutParams = param
            } else
            {
                val param =
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                param.bottomMargin = 0
                holder.itemView.layoutParams = param
            }
        }

    }

    override fun getItemCount(): Int = categories?.size ?: 0

    fun setData(data: List<IconCategory>) {

        // Sorting happens here, once per data set, so positions in onBindViewHolder follow the
        // sorted order.
        categories = data.sortedWith(CategoryComparator())
        notifyDataSetChanged()
    }

    // Recently used icons sort first, then custom icons, then the rest by name
    private class CategoryComparator : Comparator<IconCategory> {
        override fun compare(o1: IconCategory, o2: IconCategory): Int {

            // For example, "Recently_used_icons" maps to "0" and "My_icons" to "1". Both sort
            // before a name such as "Animals", because digits order before letters.
            var firstVal = when (o1.categoryName) {
                "My_icons" -> "1"
                "Recently_used_icons" -> "0"
                else -> o1.categoryName
            }
            var secondVal = when (o2.categoryName) {
                "My_icons" -> "1"
                "Recently_used_icons" -> "0"
                else -> o2.categoryName
            }

            return compareValues(firstVal, secondVal)
        }
    }

    class CategoryViewHolder(val binding: IconCategoryItemBinding) : RecyclerView.ViewHolder(binding.container)

    /**
     * One flag serves every row, so a long press in any category toggles edit mode for "My_icons".
     */
    var isEditMode = false

}
