package push

import com.braze.Braze
import com.google.firebase.FirebaseApp

/**
 * Hands a new Firebase messaging token to Braze, which sends the app's push messages. The
 * application context comes from the default FirebaseApp, which is up whenever a token is issued.
 */
object TokenHandler {
    fun handleToken(token: String) {
        Braze.getInstance(FirebaseApp.getInstance().applicationContext).registeredPushToken = token
    }
}
