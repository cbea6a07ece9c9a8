package widgetutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.IconUrl
import logging.Logger

/**
 * Loads an activity's icon for the widget as a bitmap on a circle of the given background color.
 * User icons are cropped to a circle, as in the notifications. Returns null when the activity has
 * no icon or it cannot be loaded. Loading blocks, so it must not run on the main thread.
 */
class WidgetIconLoader(private val context: Context) {

    fun getColor(colorResource: Int): Int = ContextCompat.getColor(context, colorResource)

    fun loadIcon(activity: TiimoActivity, backgroundColor: Int): Bitmap? {
        if (activity.iconUrl.isNullOrEmpty()) return null
        var future: FutureTarget<Bitmap>? = null
        return try {
            val request = Glide.with(context).asBitmap().load(IconUrl(activity.getIcon()))
            if (activity.iconType == IconType.UserIcon) request.circleCrop()
            future = request.submit()
            val icon = future.get()
            val size = maxOf(icon.width, icon.height)
            val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            canvas.drawBitmap(icon, (size - icon.width) / 2f, (size - icon.height) / 2f, null)
            result
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            future?.let { Glide.with(context).clear(it) }
        }
    }
}
