package app.ui.myday

import android.content.res.Resources

/**
 * Converts dp to whole pixels with the display's density, dropping the fraction.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
