// Stand-in for the Crisp chat SDK (im.crisp:crisp-sdk), which is not served here: it keeps the
// configured website id, the user's e-mail and the pushed session events; nothing is sent.
package im.crisp.client

import android.content.Context
import im.crisp.client.data.SessionEvent

object Crisp {
    var websiteId: String? = null
        private set
    var userEmail: String? = null
        private set
    val sessionEvents = mutableListOf<SessionEvent>()

    @JvmStatic
    fun configure(context: Context, websiteId: String) {
        this.websiteId = websiteId
    }

    @JvmStatic
    fun setUserEmail(email: String?): Boolean {
        userEmail = email
        return true
    }

    @JvmStatic
    fun pushSessionEvent(event: SessionEvent) {
        sessionEvents.add(event)
    }
}
