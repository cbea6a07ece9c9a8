/*
 * Declares the authentication calls: password login, user-info lookup, account creation, password
 * reset and token refresh. login, login2 and refreshToken all post form fields to the same
 * /connect/token path. Their grant_type defaults differ, password for the logins and refresh_token
 * for the refresh.
 */
package com.garrebex.core.webapi

import com.garrebex.core.webapi.dto.UserInfoDto
import com.garrebex.core.webapi.util.Credentials
import ok.Response
import qk.Body
import qk.Field
import qk.FormUrlEncoded
import qk.GET
import qk.Header
import qk.Path
import qk.POST

interface AuthWebService {

    @FormUrlEncoded
    @POST("/connect/token")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String = "tiimo-app",
        @Field("scope") scope: String = "openid offline_access tiimo_webapi",
        @Field("grant_type") grantType: String = "password"
    ): Response<Credentials>

    @FormUrlEncoded
    @POST("/connect/token")
    suspend fun login2(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String = "tiimo-app",
        @Field("scope") scope: String = "openid offline_access tiimo_webapi",
        @Field("grant_type") grantType: String = "password"
    ): Response<Credentials>

    /**
     * The Authorization header value is passed through whole, so the caller must include any
     * scheme prefix itself.
     */
    @GET("/connect/userinfo")
    suspend fun getUserInfo(@Header("Authorization") authToken: String):
            Response<UserInfoDto>

    @POST("api/users")
    fun createUser(@Body createUserCommand: CreateUserCommand)

    @POST("/api/users/{email}/reset-password")
    suspend fun resetPassword(@Path("email") email: String): Response<Unit>

    /**
     * Unlike the login calls, this returns Credentials directly rather than wrapped in Response.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    suspend fun refreshToken(@Field("refresh_token") refreshToken: String,
                     @Field("client_id") clientId: String = "tiimo-app",
                     @Field("grant_type") grantType: String = "refresh_token"): Credentials
}
