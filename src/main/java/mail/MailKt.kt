package mail

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the user's mail app with a new message to the given address, with the subject and body
 * filled in when given.
 */
fun sendEmail(context: Context, to: String, subject: String? = null, body: String? = null) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
    subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
    body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
    context.startActivity(intent)
}
