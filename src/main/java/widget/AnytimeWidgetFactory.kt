/*
 * Supplies the rows of a collection widget that lists start-anytime activities: a checkmark row
 * first, then up to two activity rows, then a row counting the rest. The list is rebuilt from the
 * presenter at construction, in onCreate and in onDataSetChanged. getCount and getViewAt read
 * whatever list was built last. Rows are keyed by position and reported as not stable.
 */
package widget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.garrebex.androidapp.R
import theme.ThemeUtils

class AnytimeWidgetFactory(private val context: Context, private val currentActivityWidgetStateMachine: WidgetPresenter) : RemoteViewsService.RemoteViewsFactory {

    private var items: List<AnytimeWidgetItem> = listOf()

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
            AnytimeWidgetItem.Checkmark -> {
                return RemoteViews(context.packageName, R.layout.item_widget_anytime_checkmark)
            }
            is AnytimeWidgetItem.ActivityItem -> {
                return RemoteViews(context.packageName, R.layout.item_widget_anytime_activity).apply {
                    // Calls setBackgroundColor on the color view by name, passing the activity's
                    // color int.
                    setInt(R.id.color, "setBackgroundColor", item.activity.color)

                    setTextViewText(R.id.activityTitle, item.activity.title)
                    // Title text is white in dark theme and black otherwise, so it contrasts with
                    // the widget background.
                    setTextColor(R.id.activityTitle, context.getColor(if (ThemeUtils.isDark(context)) R.color.white else R.color.black))

                    setTextViewText(R.id.duration, item.activity.durationString)
                }
            }
            is AnytimeWidgetItem.MoreItem -> {
                return RemoteViews(context.packageName, R.layout.item_widget_more).apply {
                    setTextViewText(R.id.text, "${item.count} ${context.getText(R.string.e_g_4_more_checklist_items_more)}")
                }
            }
        }
    }

    override fun getViewTypeCount(): Int {
        // Matches the three row layouts this factory inflates: checkmark, activity and more.
        return 3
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

    private fun buildItems(): ArrayList<AnytimeWidgetItem> {
        val items = arrayListOf<AnytimeWidgetItem>()

        val anytimeItems = currentActivityWidgetStateMachine.getStartAnytimeActivities()

        items.add(AnytimeWidgetItem.Checkmark)

        // With 5 activities the rows are the checkmark, the first two activities and MoreItem(3),
        // four rows in all. With 2 or fewer activities, no more row is added.
        for (i in 0 until Math.min(2, anytimeItems.size)) {
            items.add(AnytimeWidgetItem.ActivityItem(anytimeItems.get(i)))
        }

        if (anytimeItems.size > 2) {
            items.add(AnytimeWidgetItem.MoreItem(anytimeItems.size - 2))
        }

        return items
    }
}
