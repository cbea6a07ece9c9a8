/*
 * Declares the Retrofit endpoints for signup questions and suggestions, profiles, configuration,
 * user creation and email change. ServicesModule turns this interface into an implementation. Each
 * method only builds a Call, which a Request subclass returns from service() or enqueue() for
 * execution. Request and response bodies are converted with Gson.
 */
package com.garrebex.core.request

import com.garrebex.core.data.model.Profile
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.data.webapi.dto.CreateProfileDto
import com.garrebex.core.data.webapi.dto.ProfileDto
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.request.requests.auth.landing.answer.Replies
import com.garrebex.core.request.requests.auth.landing.questions.Questions
import com.garrebex.core.request.requests.configuration.Configuration
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface Services {
    @GET("/api/questionsets/signup-questions")
    fun getQuestions(): Call<Questions>

    @POST("/api/premade/signup-suggestions")
    fun answerQuestions(@Body answers: Replies): Call<List<ActivityDto>>

    @GET("/api/profiles")
    fun getProfiles(): Call<List<Profile>>

    @POST("/api/profiles")
    fun createProfile(@Body createProfileDto: CreateProfileDto): Call<Profile>

    /**
     * The platform query parameter is fixed in the path, so every call sends platform=Android.
     */
    @GET("/api/configuration?platform=Android")
    fun getConfiguration(): Call<Configuration>

    /**
     * The id is substituted into {profileId}, and the whole Profile is sent as the body.
     */
    @PUT("/api/profiles/{profileId}")
    fun updateProfile(@Path("profileId") id: String, @Body profile: Profile): Call<Profile>

    @POST("/api/users/tiimo")
    fun createUser(@Body userForCreationDto: UserForCreationDto): Call<ProfileDto>

    /**
     * The caller passes the token as an explicit header argument. The Gson converter serializes
     * the plain String body as a JSON string.
     */
    @POST("/api/user/change-email")
    fun updateEmail(
        @Header("Authorization") authToken: String,
        @Body newEmail: String
    ): Call<Unit>
}
