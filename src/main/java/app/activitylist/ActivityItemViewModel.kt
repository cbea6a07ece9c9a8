/*
 * Wraps one activity for a data-bound row, fixing its progress text and color at construction and
 * passing delete and insert to callbacks from the adapter that creates it.
 */
package app.activitylist

import android.graphics.Color
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.garrebex.core.data.database.TiimoActivity

class ActivityItemViewModel(
    val activity: TiimoActivity,
    private val launchDelete: () -> Unit,
    private val launchInsert: () -> Unit
) : BaseObservable(), ActionAdapter {

    /**
     * Checked items over all items, e.g. 2 of 5 checked gives "2/5".
     */
    val progress = ObservableField<String>("${activity.checklistItems?.count { it.isChecked }}/${activity.checklistItems?.size}")

    val color: Int = if (activity.color != 0) activity.color else Color.GRAY

    override fun delete() {
        launchDelete()
    }

    fun insert() {
        launchInsert()
    }
}
