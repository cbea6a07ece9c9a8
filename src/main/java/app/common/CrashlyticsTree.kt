/*
 * Sends error-level log calls to Crashlytics and all other priorities to logcat, once the tree is
 * planted in Timber.
 */
package app.common

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    // Errors are reported to Crashlytics, everything else goes to logcat
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (priority) {
            Log.ERROR -> {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("Priority", priority)
                    setCustomKey("Tag", tag.orEmpty())
                    setCustomKey("Message", message)
                    // An exception is recorded only when a throwable is passed, so an error logged
                    // without one only updates the custom keys.
                    throwable?.let {
                        recordException(throwable)
                    }
                }
            }

            else -> {
                // Verbose, info and warning calls are all written at debug level, with the
                // throwable attached if present.
                Log.d(tag, message, throwable)
            }
        }
    }
}
