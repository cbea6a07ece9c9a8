package mail

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the user's mail app with a new message to the given address.
 */
fun sendEmail(context: Context, to: String) {
    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to")))
}
