/*
 * Casts a context to TiimoApplication, and throws ClassCastException for any other context type.
 */
package app.common

import android.content.Context
import com.garrebex.androidapp.TiimoApplication

class TiimoApplicationModule {
    fun toApp(context: Context) = context as TiimoApplication
}
