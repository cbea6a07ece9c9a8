/*
 * Holds a subscription's status and source, plus a userId that may be null.
 */
package com.garrebex.core.webapi.dto

import jd.a_2
import jd.c_2

/**
 * Each field has both annotations, and the string passed to c_2 matches the field's own name.
 */
data class SubscriptionDto(
        @a_2
        @c_2("status")
        val status: String,
        @a_2
        @c_2("source")
        val source: String,
        @a_2
        @c_2("userId")
        val userId: String?
)
