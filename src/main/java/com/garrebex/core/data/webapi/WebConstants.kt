package com.garrebex.core.data.webapi

// Client error codes, except 401 and 429
val BAD_STATUS_CODES = (400..499).filterNot { it == 401 || it == 429 }
