/*
 * Checks feature access in the configuration repository against the server run by
 * StandInServerRule. It covers limits from the fetched configuration, the bundled configuration
 * when the server is down, and the per-feature use counter kept in shared preferences under
 * FEATURE_LOCK_COUNTER_KEY.
 */
package com.garrebex.core.domain.repositories

import android.content.Context
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.util.Resource
import com.garrebex.core.domain.repositories.configuration.FEATURE_LOCK_COUNTER_KEY
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.garrebex.StandInServerRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class ConfigurationRepositoryTest {
    @get:Rule
    val host = StandInServerRule()
    private val server get() = host.server
    private val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication

    @Test
    fun withoutAPurchaseALockedFeatureIsRefusedAndAnUnlockedOneAllowedUntilItsLimit() = runBlocking {
        // Fetched first, so the limits come from the server's configuration.
        app.configuration.fetchConfiguration()

        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.IntegrateCalendars)) // limit 0
        assertTrue(app.configuration.hasAccessToFeature(FeatureTypeId.AddNotes)) // limit 5, none used
        // Writes the counter the repository reads. commit() is synchronous, so the next check sees
        // five uses, which equals the limit, and access is refused.
        app.getSharedPreferences(FEATURE_LOCK_COUNTER_KEY, Context.MODE_PRIVATE).edit()
            .putInt(FeatureTypeId.AddNotes.value, 5).commit()
        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.AddNotes))
    }

    @Test
    fun theBundledConfigurationIsUsedWhenTheServerCannotBeReached() = runBlocking {
        // Stopping the server first makes the fetch fail, so the values below come from the
        // bundled configuration.
        server.stop()
        app.configuration.fetchConfiguration()

        assertEquals(listOf("page_viewed", "feature_interacted"), app.configuration.brazeWhitelistedEventTypes)
        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.UploadIcon))
    }

    @Test
    fun eachAiChecklistUsesAFreeTryUntilTheFeatureIsRefused() = runBlocking {
        app.webService.createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))
        app.sessionManager.saveAuth(app.sessionManager.login("ada@example.org", "secret1").body()!!)
        // Built here, since no property of the application provides it.
        val form = ActivityFormRepositoryModule().provideActivityFormRepository(app.webService, app)

        repeat(3) { // the configured limit
            // Checked before each call: after three successful checklists the counter reaches the
            // limit, and the fourth check is refused.
            assertTrue(app.configuration.hasAccessToFeature(FeatureTypeId.AIBreakdownItems))
            val items = (form.aiCheckList("Tidy my room", "en", "") as Resource.Success).data!!
            assertEquals("Pick up clothes", items.first().title)
        }
        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.AIBreakdownItems))
    }
}
