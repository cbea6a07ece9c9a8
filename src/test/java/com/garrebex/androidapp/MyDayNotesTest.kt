/*
 * Checks that notes added in My Day's notes dialog can be reordered by a simulated long-press drag
 * and that the new order persists when the dialog is reopened. openNotes waits for the notes
 * button to be enabled, clicks it, and waits for the "NotesDialogFragment" dialog to resume.
 * titles reads the order from the adapter's data. The dialog is dismissed and must be gone before
 * it is reopened, so the tag lookup finds the new instance.
 */
package com.garrebex.androidapp

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.notes.NoteEditorDialog
import app.notes.NotesAdapter
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.myday.MyDayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.mydaynotes"])
class MyDayNotesTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun notesAddedThroughTheAddControlKeepTheOrderTheyAreDraggedInto() {
        val (main, myDay) = MyDayTab.open(host)
        var notes = openNotes(main, myDay)
        for (title in listOf("Pack the bag", "Feed the cat", "Call grandma")) {
            (MyDayTab.field(notes.binding, "addNoteButton") as View).performClick()
            MyDayTab.enter(main, "SingleLineEditTextDialog", title)
            assertTrue(LauncherHost.idleUntil { title in titles(notes) })
        }

        // The first row is long-pressed and dragged in one move below the other two, then let go.
        val list = notes.binding.tagsList
        // A third row with a positive bottom shows that layout has run, so row heights are real.
        assertTrue(LauncherHost.idleUntil { list.childCount == 3 && list.getChildAt(2).bottom > 0 })
        // The row height is the unit for every y coordinate of the drag.
        val row = list.getChildAt(0).height.toFloat()
        // All events of one gesture share this down time.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, row / 2)
        // Holding for a second on the main looper passes the long-press timeout, so the drag can
        // begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // There are ten moves of a quarter row each, so y goes from 0.5 to 3 row heights and the
        // first row ends below the third.
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, row / 2 + step * row / 4)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        touch(MotionEvent.ACTION_UP, row * 3)
        assertTrue(LauncherHost.idleUntil { titles(notes) == listOf("Feed the cat", "Call grandma", "Pack the bag") })

        // The dialog opened again shows the notes as stored.
        notes.dismiss()
        // Waiting until the old fragment is removed keeps openNotes from returning the dismissed
        // dialog.
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag("NotesDialogFragment") == null })
        notes = openNotes(main, myDay)
        // The notes load asynchronously, so the test waits for all three before checking their
        // order.
        assertTrue(LauncherHost.idleUntil { titles(notes).size == 3 })
        assertEquals(listOf("Feed the cat", "Call grandma", "Pack the bag"), titles(notes))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(notes.dialog!!.window!!.decorView))
    }

    private fun openNotes(main: MainActivity, myDay: MyDayFragment): NoteEditorDialog {
        val button = MyDayTab.binding(myDay).notesButton
        assertTrue(LauncherHost.idleUntil { button.isEnabled })
        button.performClick()
        assertTrue(LauncherHost.idleUntil { (main.supportFragmentManager.findFragmentByTag("NotesDialogFragment") as? NoteEditorDialog)?.isResumed == true })
        return main.supportFragmentManager.findFragmentByTag("NotesDialogFragment") as NoteEditorDialog
    }

    private fun titles(notes: NoteEditorDialog) = (notes.binding.tagsList.adapter as NotesAdapter).data.map { it.title }
}
