package com.garrebex.core.request

import com.garrebex.core.Result
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.data.webapi.GsonDateAdapter
import com.garrebex.core.data.webapi.GsonDateTimeAdapter
import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.data.webapi.serverUrl
import com.garrebex.core.request.requests.auth.AuthorizationServicesModule
import com.garrebex.core.request.requests.auth.login.InvalidCredentialsException
import com.garrebex.core.request.requests.auth.login.LoginRequestModule
import com.garrebex.core.request.requests.auth.refresh.RefreshRequestModule
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ServerClientsTest {
    private lateinit var server: StandInServer
    private val given = System.getProperty(SERVER_URL_PROPERTY)
    private val services by lazy { AuthorizationServicesModule.provideAuthorizeServices(UserAgentInterceptor()) }

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, server.baseUrl())
        System.setProperty("http.agent", "test") // set by Android on a device; UserAgentInterceptor reads it
    }

    @After
    fun stop() {
        server.stop()
        if (given == null) System.clearProperty(SERVER_URL_PROPERTY) else System.setProperty(SERVER_URL_PROPERTY, given)
    }

    /** WebServiceModule (unbuilt until the session store builds) makes it so: its Gson, base URL and a Bearer token. */
    private fun webService(token: String?): WebService {
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, GsonDateTimeAdapter())
            .registerTypeAdapter(LocalDate::class.java, GsonDateAdapter())
            .create()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.addHeader("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(serverUrl("/api/", "https://api.planner.example/api/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(WebService::class.java)
    }

    private fun login(password: String): Result<Credentials> = runBlocking {
        LoginRequestModule.provideLoginRequest(services).apply {
            username = "ada@example.org"
            this.password = password
        }.doRequest()
    }

    @Test
    fun logInRefreshThenReadProfilesAndCreateAnActivity() = runBlocking {
        val profile = webService(null).createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))

        val login = login("secret1") as Result.Success
        val refresh = RefreshRequestModule.provideRefreshRequest(services).apply { token = login.data.refreshToken }
        val refreshed = refresh.doRequest() as Result.Success

        val api = webService(refreshed.data.accessToken)
        assertEquals(listOf(profile.profileId), api.getProfiles().map { it.profileId })
        val start = LocalDateTime.of(2025, 3, 4, 9, 30)
        val created = api.createActivity(
            profile.profileId,
            ActivityForCreationDto(
                "Breakfast", null, start, start.plusMinutes(30), 1800, ActivityType.Scheduled, "#F4A261", null,
                RecurrenceType.NO_REPEAT, allowEarlyStart = true, allowEarlyEnd = true
            )
        )
        assertEquals("Breakfast", created.title)
        assertEquals(start, created.startTime)
    }

    @Test
    fun wrongPasswordIsRejectedAsInvalidGrant() = runBlocking {
        webService(null).createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))

        val failure = login("wrong") as Result.Failure
        assertEquals(491, failure.code)
        assertTrue(failure.cause is InvalidCredentialsException)
    }
}
