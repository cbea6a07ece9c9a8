package com.garrebex.androidapp

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeDialogFragment
import com.garrebex.StandInServerRule
import com.garrebex.core.views.TiimoProgressIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Its own sandbox, as the other program-start tests: one program start per process. A tablet held
// landscape: wide enough for the five colours side by side, the first in the middle.
@Config(instrumentedPackages = ["sandbox.metheme"], qualifiers = "w1280dp-h800dp-xhdpi")
class MeThemeTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun theThemeDialogShowsTheFiveColoursBelowThePreviewTheLockedOnesLocked() {
        val (main, _) = MeTab.open(host)
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(main, main.getString(R.string.me_theme)) })
        var dialog: ThemeDialogFragment? = null
        assertTrue(LauncherHost.idleUntil { dialog = main.supportFragmentManager.findFragmentByTag("THEME") as? ThemeDialogFragment; dialog?.isResumed == true })
        val window = dialog!!.dialog!!.window!!.decorView
        LauncherHost.screenshot(window, File("target/theme-dialog.png"))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(window))

        val views = (dialog!!.requireView() as ViewGroup).let { (0 until it.childCount).map(it::getChildAt) }
        val previewBottom = Rect().also { views.filterIsInstance<TiimoProgressIcon>().single().getGlobalVisibleRect(it) }.bottom
        val row = views.filterIsInstance<RecyclerView>().single()
        assertEquals(5, row.adapter!!.itemCount)
        // Each colour is drawn whole on screen below the preview (not clipped away); the first, the
        // unpaid user's colour, has its border, and only the four premium ones show the lock.
        (0 until 5).map { row.findViewHolderForAdapterPosition(it)!!.itemView }.forEachIndexed { position, swatch ->
            val circle = swatch.findViewById<View>(R.id.center)
            val shown = Rect()
            assertTrue("colour $position", circle.getGlobalVisibleRect(shown) && shown.width() == circle.width && shown.height() == circle.height)
            assertTrue("colour $position", circle.width > 0 && shown.top >= previewBottom)
            assertEquals("border $position", position == 0, swatch.findViewById<View>(R.id.border).isShown)
            assertEquals("lock $position", position > 0, swatch.findViewById<View>(R.id.premiumLock).let { it.isShown && it.getGlobalVisibleRect(Rect()) })
        }
    }
}
