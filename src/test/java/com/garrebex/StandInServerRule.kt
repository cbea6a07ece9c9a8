package com.garrebex

import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.rules.ExternalResource
import stubs.host.AndroidKeyStoreStandIn
import stubs.server.StandInServer

/**
 * Sets up the host for a test against the stand-in server: a local time near noon (MiddayTimeZone), the
 * key store, the server on a free loopback port with app.server.url pointing at it, and the user agent
 * Android would set. After the test the server stops and the setting and time zone are restored.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
    private val given = System.getProperty(SERVER_URL_PROPERTY)
    private lateinit var midday: MiddayTimeZone

    override fun before() {
        midday = MiddayTimeZone()
        AndroidKeyStoreStandIn.install()
        server = StandInServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, server.baseUrl())
        System.setProperty("http.agent", "test") // set by Android on a device; UserAgentInterceptor reads it
    }

    /** Posts JSON to the server, as a client outside the app would, and expects success. */
    fun postJson(path: String, json: String) {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode in 200..299) { "POST $path: ${connection.responseCode}" }
    }

    /** Sends a request (JSON body, or form), with the user's bearer token if given; the parsed answer. */
    fun send(method: String, path: String, body: String? = null, form: Boolean = false, token: String? = null): JsonElement =
        (URL(server.baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", if (form) "application/x-www-form-urlencoded" else "application/json")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            JsonParser.parseString(inputStream.bufferedReader().readText())
        }

    override fun after() {
        server.stop()
        if (given == null) System.clearProperty(SERVER_URL_PROPERTY) else System.setProperty(SERVER_URL_PROPERTY, given)
        midday.restore()
    }
}
