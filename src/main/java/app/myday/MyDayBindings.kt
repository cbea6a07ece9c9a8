/*
 * Binding adapters that set an ImageView drawable from a resource id and pass a setHide flag to a
 * RecyclerView.
 */
package app.myday

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object MyDayBindings {

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageRes(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
    }

    /**
     * Does nothing unless the RecyclerView's adapter is a MyDayAdapter.
     */
    @JvmStatic
    @BindingAdapter("setHide")
    fun setHideExternalActivities(recyclerView: RecyclerView, hide: Boolean) {
        (recyclerView.adapter as? MyDayAdapter)?.hideExternalActivities(hide)
    }
}
