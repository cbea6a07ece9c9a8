package com.garrebex.core.domain.repositories

import android.content.Context
import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.util.Resource
import com.garrebex.core.domain.repositories.configuration.FEATURE_LOCK_COUNTER_KEY
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.AndroidKeyStoreStandIn
import stubs.host.CrashlyticsStandIn
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(
    application = DomainTestApplication::class,
    shadows = [CrashlyticsStandIn::class],
    instrumentedPackages = ["com.google.firebase.crashlytics"],
)
class ConfigurationRepositoryTest {
    private lateinit var server: StandInServer
    private val given = System.getProperty(SERVER_URL_PROPERTY)
    private val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        server = StandInServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, server.baseUrl())
        System.setProperty("http.agent", "test")
    }

    @After
    fun stop() {
        server.stop()
        if (given == null) System.clearProperty(SERVER_URL_PROPERTY) else System.setProperty(SERVER_URL_PROPERTY, given)
    }

    @Test
    fun withoutAPurchaseALockedFeatureIsRefusedAndAnUnlockedOneAllowedUntilItsLimit() = runBlocking {
        app.configuration.fetchConfiguration()

        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.IntegrateCalendars)) // limit 0
        assertTrue(app.configuration.hasAccessToFeature(FeatureTypeId.AddNotes)) // limit 5, none used
        app.getSharedPreferences(FEATURE_LOCK_COUNTER_KEY, Context.MODE_PRIVATE).edit()
            .putInt(FeatureTypeId.AddNotes.value, 5).commit()
        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.AddNotes))
    }

    @Test
    fun theBundledConfigurationIsUsedWhenTheServerCannotBeReached() = runBlocking {
        server.stop()
        app.configuration.fetchConfiguration()

        assertEquals(listOf("page_viewed", "feature_interacted"), app.configuration.brazeWhitelistedEventTypes)
        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.UploadIcon))
    }

    @Test
    fun eachAiChecklistUsesAFreeTryUntilTheFeatureIsRefused() = runBlocking {
        app.webService.createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))
        app.sessionManager.saveAuth(app.sessionManager.login("ada@example.org", "secret1").body()!!)
        val form = ActivityFormRepositoryModule().provideActivityFormRepository(app.webService, app)

        repeat(3) { // the configured limit
            assertTrue(app.configuration.hasAccessToFeature(FeatureTypeId.AIBreakdownItems))
            val items = (form.aiCheckList("Tidy my room", "en", "") as Resource.Success).data!!
            assertEquals("Pick up clothes", items.first().title)
        }
        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.AIBreakdownItems))
    }
}
