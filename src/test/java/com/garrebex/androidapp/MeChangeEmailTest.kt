package com.garrebex.androidapp

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garrebex.StandInServerRule
import com.garrebex.core.repository.LoginRepository
import dagger.hilt.EntryPoints
import input.InputDialogs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.host.LauncherHost
import ui.me.showChangeEmailDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.mechangeemail"])
class MeChangeEmailTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun aNewAddressEnteredOnTheMeTabReachesTheServer() {
        val (main, me) = MeTab.open(host)
        // The e-mail row of the Me screen opens this dialog; its save button submits the entry.
        me.showChangeEmailDialog("ada@example.org")
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag("EDIT_EMAIL") != null })
        val input = (main.supportFragmentManager.findFragmentByTag("EDIT_EMAIL") as InputDialogs.SingleLineInputDialog).model!!
        input.text.set("ada.new@example.org")
        input.submit(input.canSave(input.text.get()))

        // On success the user is told to confirm from the mail; a failure shows an error toast.
        assertTrue(LauncherHost.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog || ShadowToast.getLatestToast() != null })
        assertNull(ShadowToast.getTextOfLatestToast())
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(main.getString(com.garrebex.core.R.string.banner_change_email_confirmation), message.toString())
        // The pending change makes the session fetch the user's info from the server again.
        val session = EntryPoints.get(RuntimeEnvironment.getApplication(), LoginRepository.LoginRepositoryEntryPoint::class.java).sessionManager()
        assertEquals("ada.new@example.org", runBlocking { session.getUserInfo() }!!.email)
        // Me, opened again, shows the address the server confirmed.
        MeTab.restart("ada.new@example.org")
    }
}
