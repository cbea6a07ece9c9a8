package com.garrebex.core.domain.repositories.tracking

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.junit.rules.ExternalResource

/**
 * Keeps the analytics SDKs (Braze, Mixpanel, AppsFlyer) off the internet: a connection to a host
 * other than the loopback goes through a proxy on a closed loopback port, so it fails at once and
 * the SDK keeps its events in its local store, where the tests read them.
 */
class LoopbackOnlyRule : ExternalResource() {
    private val given = ProxySelector.getDefault()

    override fun before() = ProxySelector.setDefault(object : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
            else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) = Unit
    })

    override fun after() = ProxySelector.setDefault(given)
}

/** The values of the SDK's shared preferences files whose names start with [prefix]. */
fun Context.storedPreferences(prefix: String): List<String> =
    File(dataDir, "shared_prefs").listFiles().orEmpty().map { it.name.removeSuffix(".xml") }.filter { it.startsWith(prefix) }
        .flatMap { getSharedPreferences(it, Context.MODE_PRIVATE).all.values.map(Any?::toString) }

/** The events Mixpanel queues in its SQLite database until it flushes them (none while it is being made). */
fun Context.mixpanelQueue(): List<String> {
    val file = getDatabasePath("mixpanel")
    if (!file.exists()) return emptyList()
    return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        try {
            db.rawQuery("SELECT data FROM events", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        } catch (e: SQLiteException) {
            emptyList()
        }
    }
}
