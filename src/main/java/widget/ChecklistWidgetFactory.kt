/*
 * Supplies the rows of a collection widget that shows checklist items: up to four checkable rows,
 * then a row counting the rest. Items are rebuilt from the presenter at construction, in onCreate
 * and in onDataSetChanged. Each checkable row carries a fill-in intent with the toggle action and
 * the item id. Android merges that intent into the collection's pending intent template when the
 * row root is tapped.
 */
package widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.garrebex.androidapp.R
import theme.ThemeUtils

class ChecklistWidgetFactory(private val context: Context, private val currentActivityWidgetStateMachine: WidgetPresenter) : RemoteViewsService.RemoteViewsFactory {

    private var items: List<WidgetItem> = listOf()

    init {
        items = buildItems()
    }

    override fun onCreate() {
        items = buildItems()
    }

    override fun onDataSetChanged() {
        items = buildItems()
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val item = items[position]

        when (item) {
            is WidgetItem.CheckableItem -> {
                return RemoteViews(context.packageName, R.layout.item_widget_checklist).apply {
                    setTextViewText(R.id.text, item.title)
                    setTextColor(R.id.text, context.getColor(if (ThemeUtils.isDark(context)) R.color.white else R.color.black))

                    // One of four checkbox drawables is chosen from the checked state and the
                    // theme, so the icon contrasts with the background.
                    val imageRes = if (item.isChecked) {
                        if (ThemeUtils.isDark(context)) R.drawable.ic_widget_checkbox_checked_white else R.drawable.ic_widget_checkbox_checked_black
                    } else {
                        if (ThemeUtils.isDark(context)) R.drawable.ic_widget_checkbox_unchecked_white else R.drawable.ic_widget_checkbox_unchecked_black
                    }
                    setImageViewResource(R.id.checkbox, imageRes)

                    // This only fills in the action and the id extra. A tap is delivered only if
                    // the widget has set a pending intent template on the collection view.
                    val fillInIntent = Intent().apply { action = "com.garrebex.androidapp.ACTION_TOGGLE_CHECKLIST_ITEM"; putExtra("CHECKLIST_ITEM_ID", item.id) }
                    setOnClickFillInIntent(R.id.root, fillInIntent)
                }
            }
            is WidgetItem.MoreItem -> {
                return RemoteViews(context.packageName, R.layout.item_widget_more).apply {
                    setTextViewText(R.id.text, "${item.count} ${context.getText(R.string.e_g_4_more_checklist_items_more)}")
                }
            }
        }
    }

    override fun getViewTypeCount(): Int {
        // Matches the two row layouts this factory inflates: checklist and more.
        return 2
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    private fun buildItems(): ArrayList<WidgetItem> {
        val items = arrayListOf<WidgetItem>()

        val checklistItems = currentActivityWidgetStateMachine.getChecklistItems()

        for (i in 0 until Math.min(4, checklistItems.size)) {
            val item = checklistItems[i]
            // A missing id or title becomes an empty string, so the row still builds.
            items.add(WidgetItem.CheckableItem(item.id ?: "", item.title ?: "", item.isChecked))
        }

        // With 6 items the rows are four checkable rows plus MoreItem(2). With exactly 4 items, no
        // more row is added.
        if (checklistItems.size > 4) {
            items.add(WidgetItem.MoreItem(checklistItems.size - 4))
        }

        return items
    }
}
