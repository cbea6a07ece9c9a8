package intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens links outside the app.
 */
object MailIntents {
    /**
     * Hands the address to whichever app views web links.
     */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
