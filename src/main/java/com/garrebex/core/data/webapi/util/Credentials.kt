/*
 * Token response model that Gson fills from snake_case JSON fields, plus a local expiry time
 * checked against the device clock.
 */
package com.garrebex.core.data.webapi.util

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class Credentials(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("revoke_token")
    val revokeToken: String?,
    val expirationTime: LocalDateTime? = LocalDateTime.now()
) {

    fun isExpired(): Boolean {
        val now = LocalDateTime.now()
        // Counts as expired five minutes early. For example, with expirationTime at 12:00 this
        // returns true from 12:00:01 less five minutes, so from just after 11:55.
        return now.isAfter(expirationTime?.minusMinutes(5L))
    }
}
