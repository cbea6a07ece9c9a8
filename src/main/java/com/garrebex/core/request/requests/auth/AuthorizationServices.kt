/*
 * Declares the Retrofit endpoints for the token flows: password login, Google ID-token login,
 * refresh and revocation, plus password reset and user-info lookup. The token calls send
 * form-encoded fields and decode the reply as Credentials. Defaults fill in the client id, scope
 * and grant type, so callers pass only the user-specific values. Each method returns an unexecuted
 * Call, which the caller must execute or enqueue.
 */
package com.garrebex.core.request.requests.auth

import com.garrebex.core.data.model.Credentials
import com.garrebex.core.data.webapi.dto.UserInfoDto
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthorizationServices {

    @FormUrlEncoded
    @POST("/connect/token")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String = "your-client-id",
        @Field("scope") scope: String = "openid offline_access app_webapi",
        @Field("grant_type") grantType: String = "password",
    ): Call<Credentials>

    @FormUrlEncoded
    @POST("/connect/external/google")
    fun loginWithGoogle(
        @Field("id_token") idToken: String,
        @Field("client_id") clientId: String = "your-client-id",
        @Field("scope") scope: String = "openid offline_access app_webapi",
        @Field("grant_type") grantType: String = "google",
    ): Call<Credentials>

    /**
     * Uses the same /connect/token path as login, where grant_type selects a refresh instead of a
     * password login, and sends no scope.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String = "your-client-id",
        @Field("grant_type") grantType: String = "refresh_token",
    ): Call<Credentials>

    @FormUrlEncoded
    @POST("/connect/revoke")
    fun revokeToken(
        @Field("token") token: String,
        @Field("client_id") clientId: String = "your-client-id",
    ): Call<Unit>

    /**
     * Retrofit URL-encodes the email into the path, and the POST carries no body.
     */
    @POST("/api/users/{email}/reset-password")
    fun resetPassword(@Path("email") email: String): Call<Unit>

    /**
     * The caller passes the whole header value, so authToken must already include any Bearer
     * prefix.
     */
    @GET("/connect/userinfo")
    fun getUserInfo(@Header("Authorization") authToken: String): Call<UserInfoDto>

}
