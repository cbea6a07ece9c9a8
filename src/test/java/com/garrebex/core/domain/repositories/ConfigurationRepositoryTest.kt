package com.garrebex.core.domain.repositories

import android.content.Context
import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import com.garrebex.core.domain.DomainTestApplication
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
}
