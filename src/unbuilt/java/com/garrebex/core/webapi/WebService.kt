/*
 * Declares the Retrofit endpoints of the planner backend, which
 * WebServiceModule.provideTiimoBackend turns into a client over the Retrofit built in
 * provideRetrofit, so every call here passes through its logging, offline and auth interceptors.
 * Suspend methods that return a body type throw an HTTP exception on a non-2xx status, while those
 * returning Response hand the status back to the caller. Paths that start with a slash resolve
 * from the host root, so the api/ segment of the base URL is not doubled; info, the one relative
 * path, is appended to that segment.
 */
package com.garrebex.core.webapi

import com.garrebex.core.webapi.dto.ActivityDto
import com.garrebex.core.webapi.dto.ActivityEventDto
import com.garrebex.core.webapi.dto.ActivityForCreationDto
import com.garrebex.core.webapi.dto.ActivityUpdateDto
import com.garrebex.core.webapi.dto.BlogDto
import com.garrebex.core.webapi.dto.ChecklistActionDto
import com.garrebex.core.webapi.dto.CreateProfileDto
import com.garrebex.core.webapi.dto.DeletionType
import com.garrebex.core.webapi.dto.DeviceRegistrationDto
import com.garrebex.core.webapi.dto.IconCategoryDto
import com.garrebex.core.webapi.dto.IconDto
import com.garrebex.core.webapi.dto.InsertRoutineDto
import com.garrebex.core.webapi.dto.IntroRoutineForInsertionDto
import com.garrebex.core.webapi.dto.ProfileDto
import com.garrebex.core.webapi.dto.RoutineForCreationDto
import com.garrebex.core.webapi.dto.RoutineInfoDto
import com.garrebex.core.webapi.dto.UserForCreationDto
import com.garrebex.core.webapi.dto.questiondto.QuestionSetDto
import com.garrebex.core.webapi.dto.questiondto.RepliesDto

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import okhttp3.MultipartBody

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

interface WebService {

    /**
     * The Response<Unit> return lets the caller read the status code instead of catching an
     * exception, and any reply body is discarded.
     */
    @POST("/api/profiles/{profileId}/activitycollections/minimal")
    suspend fun createRoutine(
        @Path("profileId") profileId: String,
        @Body activityIds: RoutineForCreationDto,
    ): Response<Unit>

    @POST("/api/profiles")
    suspend fun createProfile(
        @Body createProfileDto: CreateProfileDto
    ): ProfileDto

    @GET("/api/profiles")
    suspend fun getProfiles(): List<ProfileDto>

    /**
     * A plain Unit return means a non-2xx reply surfaces as a thrown HTTP exception; languageCode
     * is appended as a query parameter.
     */
    @POST("/api/premade/{profileId}/insert")
    suspend fun insertPremadeRoutine(
        @Path("profileId") profileId: String,
        @Query("languageCode") languageCode: String,
        @Body insertRoutineDto: InsertRoutineDto,
    ): Unit

    @POST("/api/profiles/{profileId}/activitycollections/insert")
    suspend fun insertRoutine(
        @Path("profileId") profileId: String,
        @Body insertRoutineDto: InsertRoutineDto,
    ): Unit

    @PUT("/api/profiles/{profileId}")
    suspend fun updateProfile(
        @Path("profileId") profileId: String,
        @Body updateDto: ProfileDto,
    ): ProfileDto

    @DELETE("/api/profiles/{profileId}")
    suspend fun deleteProfile(
        @Path("profileId") profileId: String,
    ): Response<Any>

    /**
     * Having no leading slash, this path resolves under the base URL's api/ segment rather than
     * from the host root, and Gson decodes the reply into generic maps and lists.
     */
    @GET("info")
    suspend fun getInfo(): Any

    // Legacy Register
    @POST("/api/users")
    suspend fun createUserLegacy(@Body userForCreationDto: UserForCreationDto): ProfileDto

    // New Register
    @POST("/api/users/tiimo")
    suspend fun createUser(@Body userForCreationDto: UserForCreationDto): ProfileDto

    /**
     * number goes in the path and page in the query, so a call with only profileId asks for page 0
     * with number 10; Retrofit leaves a null query out of the URL.
     */
    @GET("/api/profiles/{profileId}/activities/recent/{number}")
    suspend fun getRecentActivitiesPage(
        @Path("profileId") profileId: String,
        @Path("number") number: Int = 10,
        @Query("page") page: Int = 0,
        @Query("query") query: String? = null,
    ): List<ActivityDto>

    /**
     * The toDate default is computed on the Kotlin side as fromDate plus seven days; both dates
     * enter the query through toString, in ISO year-month-day form, because the Gson date adapters
     * affect only bodies.
     */
    @GET("/api/profiles/{profileId}/activities/flat")
    suspend fun getActivities(
        @Path("profileId") profileId: String,
        @Query("fromDate") fromDate: LocalDate,
        @Query("toDate") toDate: LocalDate = fromDate.plusDays(7)
    ): List<ActivityDto>

    /**
     * Sends the same request as getActivities, with the same seven-day default window.
     */
    @GET("/api/profiles/{profileId}/activities/flat")
    suspend fun getActivitiesFlat(
        @Path("profileId") profileId: String,
        @Query("fromDate") fromDate: LocalDate,
        @Query("toDate") toDate: LocalDate = fromDate.plusDays(7)
    ): List<ActivityDto>

    @POST("/api/profiles/{profileId}/activities")
    suspend fun createActivity(
        @Path("profileId") profileId: String,
        @Body activityCreateDto: ActivityForCreationDto
    ): ActivityDto

    /**
     * When forDate is null Retrofit drops the parameter; when it is set, the LocalDateTime is sent
     * in its toString form.
     */
    @PUT("/api/profiles/{profileId}/activities/{activityId}")
    suspend fun updateActivity(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
        @Body activityUpdateDto: ActivityUpdateDto,
        @Query("forDate") forDate: LocalDateTime? = null,
    ): ActivityDto

    /**
     * Unlike deleteActivity2, forDate is required here and no deletionType is sent.
     */
    @DELETE("/api/profiles/{profileId}/activities/{activityId}")
    suspend fun deleteActivity(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
        @Query("forDate") forDate: LocalDate,
    ): Response<Unit>

    /**
     * With forDate null, only deletionType reaches the query string, written in the enum's string
     * form.
     */
    @DELETE("/api/profiles/{profileId}/activities/{activityId}")
    suspend fun deleteActivity2(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
        @Query("forDate") forDate: LocalDate? = null,
        @Query("deletionType") deletionType: DeletionType
    ): Response<Unit>

    @DELETE("/api/profiles/{profileId}/activities/recent/{activityId}")
    suspend fun deleteRecentActivity(
        @Path("profileId") profileId: String,
        @Path("activityId") activityId: String,
    ): Response<Unit>

    /**
     * amount defaults to 100 on the Kotlin side and is always sent as a query parameter.
     */
    @GET("/api/icons/recent/{profileId}")
    suspend fun getRecentIcons(
        @Path("profileId") profileId: String,
        @Query("amount") amount: Int = 100
    ): List<IconDto>

    @GET("/api/profiles/{profileId}/activitycollections/")
    suspend fun getRoutines(
        @Path("profileId") profileId: String
    ): List<RoutineInfoDto>

    @DELETE("/api/profiles/{profileId}/activitycollections/{activityCollectionId}")
    suspend fun deleteRoutine(
        @Path("profileId") profileId: String,
        @Path("activityCollectionId") activityCollectionId: String
    ): Response<Any>

    // Get array with common activities in different languages
    @GET("/api/premade/activities")
    suspend fun getCommonActivities(
        @Query("languageCode") languageCode: String
    ): List<ActivityDto>

    @GET("/api/premade/activitycollections")
    suspend fun getCommonRoutines(
        @Query("languageCode") languageCode: String
    ): List<RoutineInfoDto>

    // Get array with shared icons with different categories
    @GET("/api/icons/tiimo")
    suspend fun getSharedIcons(
        @Query("size") size: Int = 128,
        @Query("skintone") skintone: String = "Default",
    ): List<IconCategoryDto>

    @GET("/api/icons")
    suspend fun getPrivateIcons(
    ): List<IconDto>

    /**
     * The part arrives already built with its own name and content headers, which is why the Part
     * annotation has no name; Retrofit rejects a name for a MultipartBody.Part.
     */
    @Multipart
    @POST("/api/icons")
    suspend fun uploadIcon(
        @Part file: MultipartBody.Part,
    ): IconDto

    @DELETE("/api/icons/{iconId}")
    suspend fun deleteIcon(
        @Path("iconId") iconId: String,
    ): Response<Any>

    /**
     * The JSON object is decoded as keys mapped to keyword lists; language defaults to EN.
     */
    @GET("/api/icons/tiimo/keywords")
    suspend fun getIconKeywords(
        @Query("language") language: String = "EN"
    ): Map<String, List<String>>

    /**
     * This is not a suspend function: the returned Call sends nothing until the caller runs
     * execute or enqueue, so it can be used outside a coroutine.
     */
    @POST("/api/{profileId}/device")
    fun registerDevice(
        @Path("profileId") profileId: String,
        @Body registrationDto: DeviceRegistrationDto,
    ): Call<Unit>

    /**
     * Like registerDevice, the request goes out only when the returned Call is executed or
     * enqueued.
     */
    @POST("/api/profiles/{profileId}/checklistactions")
    fun checklistAction(
        @Path("profileId") profileId: String,
        @Body checklistAction: ChecklistActionDto,
    ): Call<Unit>

    @GET("/api/static/blogposts.json")
    @Headers("Content-Type: application/json")
    suspend fun getBlogposts(
    ): List<BlogDto>

    @GET("/api/questionsets/onboarding-questions")
    suspend fun getIntroQuestions(): QuestionSetDto

    @POST("/api/answers/{profileId}")
    suspend fun postQuestionAnswers(
        @Path("profileId") profileId: String,
        @Body answersDto: RepliesDto,
    ): Response<Any>

    /**
     * The query key here is language, not languageCode as in insertPremadeRoutine, even though the
     * Kotlin parameter is named languageCode.
     */
    @POST("/api/premade/{profileId}/intro")
    suspend fun createIntroRoutine(
        @Path("profileId") profileId: String,
        @Body introCreateDto: IntroRoutineForInsertionDto,
        @Query("language") languageCode: String = "EN"
    ): Response<Any>

    /**
     * Returning Response lets the caller check a failed event post without catching an exception.
     */
    @POST("/api/profiles/{profileId}/activityactions")
    suspend fun postActivityEvent(
        @Path("profileId") profileId: String,
        @Body eventDto: ActivityEventDto,
    ): Response<Any>
}
