package com.garrebex.core.data.model

import ah.c_2
import bs.h_2
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Credentials(
    @c_2("access_token") val accessToken: String,
    @c_2("token_type") val tokenType: String,
    @c_2("expires_in") val expiresIn: Int,
    @c_2("id_token") val idToken: String,
    @c_2("refresh_token") val refreshToken: String,
    @c_2("revoke_token") val revokeToken: String?,
    @Transient val expirationTime: h_2 = h_2.K().X(expiresIn)
) {
    val isExpired: Boolean
        get() = h_2.K().m(expirationTime)

    /**
     * Passes the existing expirationTime on rather than computing a new one.
     */
    fun toCredentials() = com.garrebex.core.data.webapi.util.Credentials(
        accessToken, tokenType, expiresIn, idToken, refreshToken, revokeToken, expirationTime
    )
}
