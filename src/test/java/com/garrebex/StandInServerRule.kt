package com.garrebex

import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import java.net.HttpURLConnection
import java.net.URL
import org.junit.rules.ExternalResource
import stubs.host.AndroidKeyStoreStandIn
import stubs.server.StandInServer

/**
 * Sets up the host for a test against the stand-in server: the key store, the server on a free
 * loopback port with app.server.url pointing at it, and the user agent Android would set. After the
 * test the server stops and the setting is restored.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
    private val given = System.getProperty(SERVER_URL_PROPERTY)

    override fun before() {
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

    override fun after() {
        server.stop()
        if (given == null) System.clearProperty(SERVER_URL_PROPERTY) else System.setProperty(SERVER_URL_PROPERTY, given)
    }
}
