/*
 * Checks that locked features follow the configuration served at start-up. Before each launch the
 * served configuration is replaced: first with a notifications limit of 0, then with 5. After each
 * launch the feature repository, reached through a Hilt entry point on the application, is polled
 * until hasAccessToFeature reflects the new limit.
 */
package com.garrebex.androidapp

import com.garrebex.StandInServerRule
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import subscription.FeatureAccessController

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.remoteconfiguration"])
class RemoteConfigurationTest {
    @get:Rule
    val host = StandInServerRule()

    private fun serveNotificationsLimit(limit: Int) = host.server.replaceData("configuration",
        """{"braze":{"whitelistEventTypes":[],"blacklistEvents":[]},"lockedFeatures":[{"id":"feature_notifications","limit":$limit}]}""")

    @Test
    fun theLockedFeaturesFollowTheConfigurationFetchedAtStart() {
        serveNotificationsLimit(0)
        // The landing screen fetches the configuration each time it starts.
        LauncherHost.start(LauncherHost.launcherIntent())
        val configuration = EntryPoints.get(RuntimeEnvironment.getApplication(), FeatureAccessController.ConfigurationProvider::class.java).getRepository()
        val notifications = { runBlocking { configuration.hasAccessToFeature(FeatureTypeId.Notification) } }
        // A limit of 0 must deny access; polling allows for the fetch finishing after the launch
        // has returned.
        assertTrue(LauncherHost.idleUntil { !notifications() })

        serveNotificationsLimit(5)
        LauncherHost.start(LauncherHost.launcherIntent())
        // After the relaunch with a limit of 5, access must be granted, so the repository has
        // taken the newly fetched configuration.
        assertTrue(LauncherHost.idleUntil { notifications() })
    }
}
