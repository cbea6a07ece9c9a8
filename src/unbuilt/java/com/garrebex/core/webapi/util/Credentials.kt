/*
 * Holds the token fields of an auth response plus an expirationTime defaulting to h_2.Q();
 * isExpired applies O(5) to expirationTime before the p comparison.
 */
package com.garrebex.core.webapi.util

import jd.c_2

import jk.h_2

data class Credentials internal constructor(
    @c_2("access_token") val accessToken: String,
    @c_2("token_type") val tokenType: String,
    @c_2("expires_in") val expiresIn: Int,
    @c_2("id_token") val idToken: String,
    @c_2("refresh_token") val refreshToken: String,
    val expirationTime: h_2? = h_2.Q()
) {
    fun isExpired(): Boolean {
        return h_2.Q().p(expirationTime?.O(5)) == true
    }
}
