/*
 * Retrofit interface for the identity server's token endpoints and the user account API. login,
 * signInWithGoogle and refreshToken post form fields to obtain Credentials, with client id, scope
 * and grant type filled from default values. The account calls take the whole Authorization header
 * value from the caller. Calls returning Response let callers read the status; those returning a
 * body or nothing have a non-2xx reply thrown as an exception by Retrofit.
 */
package com.garrebex.core.data.webapi

import com.garrebex.core.data.webapi.dto.SubscriptionGroupsDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.data.webapi.dto.UserUpdateEmailDto
import com.garrebex.core.data.webapi.util.Credentials
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthWebService {
    /**
     * Password grant on /connect/token; callers normally pass only username and password, and the
     * other three fields use their defaults.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String = "tiimo-app",
        @Field("scope") scope: String = "openid offline_access tiimo_webapi",
        @Field("grant_type") grantType: String = "password"
    ): Response<Credentials>

    /**
     * Exchanges a Google ID token for this API's Credentials using the google grant type.
     */
    @FormUrlEncoded
    @POST("/connect/external/google")
    suspend fun signInWithGoogle(
        @Field("id_token") idToken: String,
        @Field("client_id") clientId: String = "tiimo-app",
        @Field("scope") scope: String = "openid offline_access tiimo_webapi",
        @Field("grant_type") grantType: String = "google"
    ): Response<Credentials>

    /**
     * Returns bare Credentials rather than Response, unlike login, so there is no wrapper for callers
     * to inspect.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String = "tiimo-app",
        @Field("grant_type") grantType: String = "refresh_token"
    ): Credentials

    /**
     * Returns nothing, so a failed revoke surfaces only as an exception.
     */
    @FormUrlEncoded
    @POST("/connect/revoke")
    suspend fun revokeToken(
        @Field("token") token: String,
        @Field("client_id") clientId: String = "tiimo-app"
    )

    /**
     * The email goes into the URL path, and Retrofit URL-encodes path values by default.
     */
    @POST("/api/users/{email}/reset-password")
    suspend fun resetPassword(@Path("email") email: String): Response<Unit>

    /**
     * The path has no leading slash, so it resolves against the base URL's path, whereas the
     * slash-prefixed endpoints resolve from the host root.
     */
    @DELETE("api/user")
    suspend fun scheduleDeleteUser(@Header("Authorization") authToken: String): Response<Unit>

    @GET("/connect/userinfo")
    suspend fun getUserInfo(@Header("Authorization") authToken: String): Response<UserInfoDto>

    @POST("/api/user/change-email")
    suspend fun updateEmail(
        @Header("Authorization") authToken: String,
        @Body userUpdateEmailDto: UserUpdateEmailDto
    )

    @GET("/api/user/subscriptions")
    suspend fun getEmailSubscriptionGroups(@Header("Authorization") authToken: String): SubscriptionGroupsDto

    @POST("/api/user/double-optin")
    suspend fun optInForEmailSubscription(@Header("Authorization") authToken: String)
}
