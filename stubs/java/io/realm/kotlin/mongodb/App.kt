// Part of the in-memory Realm stand-in (see io.realm.kotlin.Realm): the App Services client. The sync server is
// not rebuilt, so logging in is answered on the device: an anonymous login gets a new user, a JWT login the user
// named by the token's "sub" claim (or by the token itself when it has none). Users are kept per app id for the
// life of the process, as the real client keeps them on disk.
package io.realm.kotlin.mongodb

import java.util.UUID

class AppConfiguration private constructor(val appId: String, val baseUrl: String) {
    class Builder(private val appId: String) {
        private var baseUrl: String = "https://services.cloud.mongodb.com"
        fun baseUrl(url: String) = apply { baseUrl = url }
        fun build() = AppConfiguration(appId, baseUrl)
    }
}

class Credentials private constructor(internal val userId: String) {
    companion object {
        fun anonymous(reuseExisting: Boolean = true): Credentials = Credentials("anon-" + UUID.randomUUID())

        fun jwt(jwtToken: String): Credentials = Credentials(subjectOf(jwtToken) ?: UUID.nameUUIDFromBytes(jwtToken.toByteArray()).toString())

        private fun subjectOf(token: String): String? = try {
            val payload = String(java.util.Base64.getUrlDecoder().decode(token.split('.')[1]))
            org.json.JSONObject(payload).optString("sub").ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }
}

class User internal constructor(val app: App, val id: String) {
    suspend fun logOut() {
        app.state.currentUserId = null
    }
}

class App private constructor(internal val state: State) {
    internal class State(val appId: String) {
        var currentUserId: String? = null
    }

    val appId: String get() = state.appId

    val currentUser: User? get() = state.currentUserId?.let { User(this, it) }

    suspend fun login(credentials: Credentials): User {
        state.currentUserId = credentials.userId
        return User(this, credentials.userId)
    }

    companion object {
        private val states = mutableMapOf<String, State>()

        fun create(configuration: AppConfiguration): App =
            App(synchronized(states) { states.getOrPut(configuration.appId) { State(configuration.appId) } })

        fun create(appId: String): App = create(AppConfiguration.Builder(appId).build())
    }
}
