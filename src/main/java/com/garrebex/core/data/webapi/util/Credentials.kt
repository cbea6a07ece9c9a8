package com.garrebex.core.data.webapi.util

import ah.c_2
import bs.h_2

data class Credentials(
    @c_2("access_token")
    val accessToken: String,
    @c_2("token_type")
    val tokenType: String,
    @c_2("expires_in")
    val expiresIn: Int,
    @c_2("id_token")
    val idToken: String?,
    @c_2("refresh_token")
    val refreshToken: String?,
    @c_2("revoke_token")
    val revokeToken: String?,
    val expirationTime: h_2? = h_2.K()
) {

    /**
     * Compares the current time with expirationTime adjusted by 5; a null expirationTime passes
     * null to that comparison.
     */
    fun isExpired(): Boolean {
        val now = h_2.K()
        return now.m(expirationTime?.I(5L))
    }
}
