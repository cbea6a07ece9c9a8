package com.garrebex.core.data.webapi

// Client error codes, except 401 and 429
val BAD_STATUS_CODES = (400..499).filterNot { it == 401 || it == 429 }

/**
 * One setting points the API and auth base URLs at one server, e.g. -Dapp.server.url=http://127.0.0.1:8089
 * (API at <url>/api/, auth at <url>/); without it the given URLs are used.
 */
const val SERVER_URL_PROPERTY = "app.server.url"

fun serverUrl(path: String, default: String): String =
    System.getProperty(SERVER_URL_PROPERTY)?.let { it.trimEnd('/') + path } ?: default
