/*
 * Declares the Retrofit endpoints the app calls on its main backend: configuration, premade
 * content, profiles, activities, routines, icons, question sets and uploads. Retrofit builds the
 * implementation from the annotations and turns each call into one HTTP request against the base
 * URL of the Retrofit instance that creates it. Suspend methods that return a plain DTO throw on a
 * non-2xx status, while those returning Response hand the status back for the caller to check. The
 * two methods returning Call send nothing until the caller executes or enqueues the returned call.
 */
package com.garrebex.core.data.webapi

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.garrebex.core.data.webapi.dto.AISuggestionDto
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.data.webapi.dto.ActivityEventDto
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityUpdateDto
import com.garrebex.core.data.webapi.dto.BlogDto
import com.garrebex.core.data.webapi.dto.ChecklistActionDto
import com.garrebex.core.data.webapi.dto.ConfigurationDto
import com.garrebex.core.data.webapi.dto.CreateProfileDto
import com.garrebex.core.data.webapi.dto.DeletionType
import com.garrebex.core.data.webapi.dto.DeviceRegistrationDto
import com.garrebex.core.data.webapi.dto.IconCategoryDto
import com.garrebex.core.data.webapi.dto.IconDto
import com.garrebex.core.data.webapi.dto.InsertRoutineDto
import com.garrebex.core.data.webapi.dto.IntroRoutineForInsertionDto
import com.garrebex.core.data.webapi.dto.ProfileDto
import com.garrebex.core.data.webapi.dto.RoutineForCreationDto
import com.garrebex.core.data.webapi.dto.RoutineInfoDto
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.dto.questiondto.QuestionSetDto
import com.garrebex.core.data.webapi.dto.questiondto.RepliesDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody

/**
 * A path beginning with a slash replaces the whole path of the base URL and keeps only its scheme
 * and host, while a path without one is appended after the base URL's last slash.
 */
interface WebService {

    /**
     * The platform filter is fixed in the path string, so no caller argument can change it.
     */
    @GET("/api/configuration?platform=Android")
    suspend fun getConfiguration(): ConfigurationDto

    /**
     * With no leading slash this path resolves relative to the base URL, and the Any? return
     * leaves the body as whatever untyped maps, lists or primitives Gson parses it into.
     */
    @GET("info")
    suspend fun getInfo(): Any?

    @GET("/api/premade/activitycollections")
    suspend fun getCommonRoutines(
        @Query("languageCode") languageCode: String,
    ): List<RoutineInfoDto>

    @GET("/api/premade/activities")
    suspend fun getCommonActivities(
        @Query("languageCode") languageCode: String,
    ): List<ActivityDto>

    /**
     * Fetches the activities of [profileId] for the days from [fromDate] up to and including [toDate].
     *
     * Params:
     *  [profileId] The profile id for which the activities are fetched for
     *  [fromDate] The date from which activities should be fetched for.
     *  [toDate] The last date included in the fetched activities; defaults to [fromDate]+7
     */
    @GET("/api/profiles/{profileId}/activities/flat")
    suspend fun getActivitiesFlat(
        @Path("profileId") profileId: String,
        @Query("fromDate") fromDate: LocalDate,
        @Query("toDate") toDate: LocalDate = fromDate.plusDays(7),
    ): List<ActivityDto>

    /**
     * Fetches the activities of [profileId] for the days from [fromDate] up to and including [toDate].
     *
     * Params:
     *  [profileId] The profile id for which the activities are fetched for
     *  [fromDate] The date from which activities should be fetched for.
     *  [toDate] The last date included in the fetched activities; defaults to [fromDate]+7
     */
    @GET("/api/profiles/{profileId}/activities/flat")
    suspend fun getActivities(
        @Path("profileId") profileId: String,
        @Query("fromDate") fromDate: LocalDate,
        @Query("toDate") toDate: LocalDate = fromDate.plusDays(7),
    ): List<ActivityDto>

    @POST("/api/premade/signup-suggestions")
    suspend fun postSignupAnswers(@Body answers: RepliesDto): List<ActivityDto>

    @GET("/api/icons")
    suspend fun getPrivateIcons(): List<IconDto>

    /**
     * The result maps string keys to keyword lists, and the language defaults to "EN" when a
     * caller omits it.
     */
    @GET("/api/icons/tiimo/keywords")
    suspend fun getIconKeywords(@Query("language") language: String = "EN"): Map<String, List<String>>

    /**
     * Both query values have defaults, so a bare call asks for size 128 with the "Default"
     * skintone, and the result comes grouped into categories rather than as a flat list.
     */
    @GET("/api/icons/tiimo")
    suspend fun getSharedIcons(
        @Query("size") size: Int = 128,
        @Query("skintone") skintone: String = "Default",
    ): List<IconCategoryDto>

    @GET("/api/profiles")
    suspend fun getProfiles(): List<ProfileDto>

    @PUT("/api/profiles/{profileId}")
    suspend fun updateProfile(
        @Path("profileId") profileId: String,
        @Body updateDto: ProfileDto,
    ): ProfileDto

    @POST("/api/profiles")
    suspend fun createProfile(@Body createProfileDto: CreateProfileDto): ProfileDto

    @POST("/api/users/tiimo")
    suspend fun createUser(@Body userForCreationDto: UserForCreationDto): ProfileDto

    /**
     * Response<Any> makes a failed delete come back as a status instead of an exception, so
     * callers must check isSuccessful themselves.
     */
    @DELETE("/api/profiles/{profileId}")
    suspend fun deleteProfile(@Path("profileId") profileId: String): Response<Any>

    @POST("/api/profiles/{profileId}/activities")
    suspend fun createActivity(
        @Path("profileId") profileId: String,
        @Body activityCreateDto: ActivityForCreationDto,
    ): ActivityDto

    /**
     * forDate is a LocalDateTime here, unlike the LocalDate used by the delete calls; when it is
     * null Retrofit omits the query parameter, so the request carries only the path and body.
     */
    @PUT("/api/profiles/{profileId}/activities/{activityId}")
    suspend fun updateActivity(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
        @Body activityUpdateDto: ActivityUpdateDto,
        @Query("forDate") forDate: LocalDateTime? = null,
    ): ActivityDto

    /**
     * The new position travels only as the sortPriority query value, and the request has no body
     * despite the JSON content type header.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/profiles/{profileId}/activities/{activityId}/reorder")
    suspend fun reorderActivity(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
        @Query("sortPriority") sortPriority: Int,
    ): Response<Unit>

    @DELETE("/api/profiles/{profileId}/activities/{activityId}")
    suspend fun deleteActivity(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
        @Query("forDate") forDate: LocalDate,
    ): Response<Unit>

    /**
     * Same URL as deleteActivity, but forDate is optional and a deletionType query value is added;
     * Retrofit sends the enum as its toString() value, since no converter here supplies another
     * form.
     */
    @DELETE("/api/profiles/{profileId}/activities/{activityId}")
    suspend fun deleteActivityWithType(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
        @Query("forDate") forDate: LocalDate? = null,
        @Query("deletionType") deletionType: DeletionType,
    ): Response<Unit>

    @DELETE("/api/profiles/{profileId}/activities/recent/{activityId}")
    suspend fun deleteRecentActivity(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
    ): Response<Unit>

    @DELETE("/api/profiles/{profileId}/activitycollections/{activityCollectionId}")
    suspend fun deleteRoutine(
        @Path("profileId") profileId: String,
        @Path("activityCollectionId") activityCollectionId: String,
    ): Response<Any>

    @DELETE("/api/icons/{iconId}")
    suspend fun deleteIcon(@Path("iconId") iconId: String): Response<Any>

    /**
     * The page size sits in the path and the page index in the query, so a call with only
     * profileId asks for page 0 with size 10; a null query is left out, not sent empty.
     */
    @GET("/api/profiles/{profileId}/activities/recent/{number}")
    suspend fun getRecentActivitiesPage(
        @Path("profileId") profileId: String,
        @Path("number") number: Int = 10,
        @Query("page") page: Int = 0,
        @Query("query") query: String? = null,
    ): List<ActivityDto>

    @GET("/api/profiles/{profileId}/activitycollections/")
    suspend fun getRoutines(@Path("profileId") profileId: String): List<RoutineInfoDto>

    @POST("/api/premade/{profileId}/intro")
    suspend fun createIntroRoutine(
        @Path("profileId") profileId: String,
        @Body introCreateDto: IntroRoutineForInsertionDto,
        @Query("language") languageCode: String = "EN",
    ): Response<Any>

    /**
     * With no declared return type, the suspend call completes with Unit on success and throws on
     * a non-2xx status, and the response body is discarded.
     */
    @POST("/api/profiles/{profileId}/activitycollections/insert")
    suspend fun insertRoutine(
        @Path("profileId") profileId: String,
        @Body insertRoutineDto: InsertRoutineDto,
    )

    @POST("/api/premade/{profileId}/insert")
    suspend fun insertPremadeRoutine(
        @Path("profileId") profileId: String,
        @Query("languageCode") languageCode: String,
        @Body insertRoutineDto: InsertRoutineDto,
    )

    @POST("/api/profiles/{profileId}/activitycollections/minimal")
    suspend fun createRoutine(
        @Path("profileId") profileId: String,
        @Body activityIds: RoutineForCreationDto,
    ): Response<Unit>

    @POST("/api/answers/{profileId}")
    suspend fun postQuestionAnswers(
        @Path("profileId") profileId: String,
        @Body answersDto: RepliesDto,
    ): Response<Any>

    @POST("/api/profiles/{profileId}/activityactions")
    suspend fun postActivityEvent(
        @Path("profileId") profileId: String,
        @Body eventDto: ActivityEventDto,
    ): Response<Any>

    /**
     * Unlike most methods here, this one is not suspend; the returned Call must be executed or
     * enqueued to send anything, and each Call instance can run only once.
     */
    @POST("/api/{profileId}/device")
    fun registerDevice(
        @Path("profileId") profileId: String,
        @Body registrationDto: DeviceRegistrationDto,
    ): Call<Unit>

    /**
     * Follows the same Call contract as registerDevice.
     */
    @POST("/api/profiles/{profileId}/checklistactions")
    fun checklistAction(
        @Path("profileId") profileId: String,
        @Body checklistAction: ChecklistActionDto,
    ): Call<Unit>

    @GET("/api/questionsets/onboarding-questions")
    suspend fun getIntroQuestions(): QuestionSetDto

    @GET("/api/questionsets/signup-questions")
    suspend fun getSignupQuestions(): QuestionSetDto

    @GET("/api/static/blogposts.json")
    @Headers("Content-Type: application/json")
    suspend fun getBlogposts(): List<BlogDto>

    /**
     * All three values go into the query string, so a long description lengthens the URL itself;
     * none of them is optional.
     */
    @GET("/api/ai/checklist")
    suspend fun aiChecklist(
        @Query("title") title: String,
        @Query("language") language: String,
        @Query("description") description: String,
    ): AISuggestionDto

    @GET("/api/icons/recent/{profileId}")
    suspend fun getRecentIcons(
        @Path("profileId") profileId: String,
        @Query("amount") amount: Int = 100,
    ): List<IconDto>

    @Multipart
    @POST("/api/icons")
    suspend fun uploadIcon(@Part file: MultipartBody.Part): IconDto
}
