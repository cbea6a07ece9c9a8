/*
 * Holds token data read from JSON and tracks when it expires, fixing the expiry time when the
 * object is built.
 */
package com.garrebex.core.data.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * expirationTime is Transient, so it is not serialized and is recomputed as now plus expiresIn on
 * deserialization.
 */
@Serializable
data class Credentials(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("revoke_token") val revokeToken: String?,
    @Transient val expirationTime: LocalDateTime = LocalDateTime.now().plusSeconds(expiresIn.toLong())
) {
    /**
     * The check is strictly after: with expiresIn 3600 and creation at 10:00, this is true only
     * after 11:00.
     */
    val isExpired: Boolean
        get() = LocalDateTime.now().isAfter(expirationTime)

    /**
     * Passes expirationTime explicitly so the copy keeps the original expiry instead of counting
     * again from now.
     */
    fun toCredentials() = com.garrebex.core.data.webapi.util.Credentials(
        accessToken, tokenType, expiresIn, idToken, refreshToken, revokeToken, expirationTime
    )
}
