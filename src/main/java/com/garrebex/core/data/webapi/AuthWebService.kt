package com.garrebex.core.data.webapi

import com.garrebex.core.data.webapi.dto.SubscriptionGroupsDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.data.webapi.dto.UserUpdateEmailDto
import com.garrebex.core.data.webapi.util.Credentials
import gs.t_2
import `is`.a_2
import `is`.b_2
import `is`.c_2
import `is`.e_2
import `is`.f_2
import `is`.i_2
import `is`.o_2
import `is`.s_2

interface AuthWebService {
    /**
     * login and refreshToken post to the same /connect/token path, and grant_type selects the
     * password or refresh flow.
     */
    @e_2
    @o_2("/connect/token")
    suspend fun login(
        @c_2("username") username: String,
        @c_2("password") password: String,
        @c_2("client_id") clientId: String = "tiimo-app",
        @c_2("scope") scope: String = "openid offline_access tiimo_webapi",
        @c_2("grant_type") grantType: String = "password"
    ): t_2<Credentials>

    /**
     * Exchanges a Google ID token for the same Credentials as login, through a separate endpoint
     * with grant_type google.
     */
    @e_2
    @o_2("/connect/external/google")
    suspend fun signInWithGoogle(
        @c_2("id_token") idToken: String,
        @c_2("client_id") clientId: String = "tiimo-app",
        @c_2("scope") scope: String = "openid offline_access tiimo_webapi",
        @c_2("grant_type") grantType: String = "google"
    ): t_2<Credentials>

    /**
     * Returns bare Credentials rather than t_2, unlike login, so there is no wrapper for callers
     * to inspect.
     */
    @e_2
    @o_2("/connect/token")
    suspend fun refreshToken(
        @c_2("refresh_token") refreshToken: String,
        @c_2("client_id") clientId: String = "tiimo-app",
        @c_2("grant_type") grantType: String = "refresh_token"
    ): Credentials

    @e_2
    @o_2("/connect/revoke")
    suspend fun revokeToken(
        @c_2("token") token: String,
        @c_2("client_id") clientId: String = "tiimo-app"
    )

    /**
     * The email is sent as a path segment, not in a body.
     */
    @o_2("/api/users/{email}/reset-password")
    suspend fun resetPassword(@s_2("email") email: String): t_2<Unit>

    /**
     * Authorization parameters take the full header value, so callers add any scheme prefix
     * themselves.
     */
    @b_2("api/user")
    suspend fun scheduleDeleteUser(@i_2("Authorization") authToken: String): t_2<Unit>

    @f_2("/connect/userinfo")
    suspend fun getUserInfo(@i_2("Authorization") authToken: String): t_2<UserInfoDto>

    @o_2("/api/user/change-email")
    suspend fun updateEmail(
        @i_2("Authorization") authToken: String,
        @a_2 userUpdateEmailDto: UserUpdateEmailDto
    )

    @f_2("/api/user/subscriptions")
    suspend fun getEmailSubscriptionGroups(@i_2("Authorization") authToken: String): SubscriptionGroupsDto

    @o_2("/api/user/double-optin")
    suspend fun optInForEmailSubscription(@i_2("Authorization") authToken: String)
}
