/*
 * Wraps a drawable with DrawableCompat, tints the wrapped drawable, and returns it.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.wrapWithTint(tintColor: Int): Drawable {
    val wrapped = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrapped, tintColor)
    return wrapped
}
