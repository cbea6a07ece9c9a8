/*
 * Checks colour selection in ThemeViewModel for a user without paid access. Configuration is
 * fetched first, then a theme provider, a theme data source and the view model are built on the
 * test application. A free colour must appear in colorState and also be read back by a freshly
 * built provider. A premium colour, while popularThemeAccess is false, must leave colorState and
 * getPrimaryColorValue at the provider's default colour.
 */
package com.garrebex.androidapp.ui.common

import com.garrebex.StandInServerRule
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.ThemeProviderModule
import com.garrebex.core.repository.RecordingTracking
import com.garrebex.core.storage.datastore.theme.ThemeDataSourceModule
import com.garrebex.core.util.datalayer.DataLayerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.host.LauncherHost

@RunWith(RobolectricTestRunner::class)
@Config(
    application = DomainTestApplication::class,
    instrumentedPackages = ["stubs.host"],
)
class ThemeViewModelTest {
    @get:Rule
    val host = StandInServerRule()
    private val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication

    @Test
    fun aFreeColourIsStoredAndALockedOneFallsBackToTheDefaultForAnUnpaidUser() {
        // Configuration is fetched before the view model is built, because the view model is
        // handed app.configuration.
        runBlocking { app.configuration.fetchConfiguration() }
        val provider = ThemeProviderModule().provideThemeProvider(app, DataLayerHelper(app, app.gson))
        val themes = ThemeDataSourceModule.run { provideThemeDataSource(provideThemeDataStore(app, Dispatchers.IO)) }
        val model = ThemeViewModel(provider, themes, RecordingTracking(), app.configuration)
        // An empty observer makes colorState active, and idling the main looper delivers its
        // pending value before any colour is chosen.
        model.colorState.observeForever { }
        ShadowLooper.idleMainLooper()

        val free = model.availableColors.first { !it.isPremium }
        model.selectColor(free)
        assertTrue(LauncherHost.idleUntil { model.colorState.value == free.color })
        // A fresh provider reads the colour back from the stored preferences.
        assertEquals(free.color, ThemeProviderModule().provideThemeProvider(app, DataLayerHelper(app, app.gson)).primaryColor.color)

        val locked = model.availableColors.first { it.isPremium }
        // This guards the premise, since the locked-colour check only means something while access
        // is false.
        assertFalse(model.popularThemeAccess.value!!)
        model.selectColor(locked)
        assertTrue(LauncherHost.idleUntil { model.colorState.value == provider.defaultColor.color })
        assertEquals(provider.defaultColor.color, model.colorState.value)
        assertEquals(provider.defaultColor.color, model.getPrimaryColorValue())
        // Ensures the fallback can be told apart from the choice. If the locked colour equalled
        // the default, the assertions above would pass even without a fallback.
        assertTrue(locked.color != provider.defaultColor.color)
    }
}
