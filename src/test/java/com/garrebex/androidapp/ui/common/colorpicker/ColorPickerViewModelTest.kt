/*
 * Checks the colour list of ColorPickerViewModel, backed by a colours data source built on
 * host.app. It waits for the initial list and adds a colour that is not in it. It then expects
 * that colour at the front and the list one longer. After removing it, the original colours must
 * return in their original order.
 */
package com.garrebex.androidapp.ui.common.colorpicker

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.storage.datastore.colors.ColorsDataSourceModule
import com.garrebex.core.storage.datastore.colors.TiimoColor
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class ColorPickerViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun anAddedColourComesFirstAndARemovedOneGoes() {
        val picker = ColorPickerViewModel(
            ColorsDataSourceModule.provideColorsDataSource(ColorsDataSourceModule.provideColorsDataStore(host.app, Dispatchers.IO))
        )
        val given = host.await({ picker.colors.value.orEmpty() }) { it.isNotEmpty() }
        // This colour value is checked to be absent first, so adding it must grow the list by
        // exactly one.
        val added = 0x123456
        assertTrue(given.none { it.color == added })

        picker.addColor(TiimoColor(added, false))
        // Waiting on size plus one means the list is read only after the added colour has arrived.
        val withAdded = host.await({ picker.colors.value.orEmpty() }) { it.size == given.size + 1 }
        assertEquals(added, withAdded.first().color)

        picker.removeColor(withAdded.first())
        // Comparing lists of colour values checks order as well as membership.
        assertEquals(given.map { it.color }, host.await({ picker.colors.value.orEmpty() }) { it.size == given.size }.map { it.color })
    }
}
