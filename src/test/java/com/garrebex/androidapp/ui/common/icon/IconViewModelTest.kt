/*
 * Checks icon upload and deletion through IconViewModel, built from the app's web service, the
 * icon DAO of its database and the profile data. A 4 by 4 ARGB_8888 bitmap is uploaded, and the
 * success callback stores the resulting Icon. The test checks the icon's category and that the
 * server's private icon list holds its id. It then deletes the icon, polls until the id is gone,
 * and expects the view model's state to be null.
 */
package com.garrebex.androidapp.ui.common.icon

import android.graphics.Bitmap
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.DataBaseModule
import com.garrebex.core.data.database.Icon
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.repositories.IconRepositoryModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class IconViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun anUploadedIconIsOnTheServerUntilDeleted() {
        val app = host.app
        val icons = IconViewModel(
            IconRepositoryModule().provideIconRepository(app.webService, DataBaseModule().provideIconDao(app.database), app.profileData)
        )
        // The success callback assigns this, and the test polls it with host.await.
        var uploaded: Icon? = null
        // The error callback rethrows the failure it receives, and the success callback casts its
        // value to Icon.
        icons.uploadBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), { throw it }) { uploaded = it as Icon }
        val icon = host.await({ uploaded }) { it != null }!!
        assertEquals("My_icons", icon.category)
        // The list is fetched again from the server, so this confirms the upload reached it and
        // not just local storage.
        assertTrue(runBlocking { app.webService.getPrivateIcons() }.any { it.iconId == icon.iconId })

        icons.deleteIcon(icon)
        // The server list is polled because deleteIcon does not remove the icon before it returns.
        host.await({ runBlocking { app.webService.getPrivateIcons() } }) { it.none { dto -> dto.iconId == icon.iconId } }
        assertTrue(runBlocking { app.webService.getPrivateIcons() }.none { it.iconId == icon.iconId })
        assertNull(icons.getState().value)
    }
}
