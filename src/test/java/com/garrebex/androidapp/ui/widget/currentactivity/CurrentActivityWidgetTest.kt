/*
 * Exercises the current-activity home-screen widget through Robolectric's AppWidgetManager shadow
 * on a background host. Activities are created through the host, and the widget presenter is
 * started with observeWidgets or refreshCurrentActivity. Each test then polls until the change
 * shows in the widget views, the presenter's state flow, the broadcast intents or the stored
 * activity. The changes covered are the next title, anytime activities while none is shown, a
 * redraw after a new selection, pausing from the play button, and the checklist rows with a toggle
 * broadcast.
 */
package com.garrebex.androidapp.ui.widget.currentactivity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import widget.WidgetState
import com.garrebex.androidapp.R
import com.garrebex.androidapp.services.BackgroundHost
import com.garrebex.androidapp.services.BackgroundTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApplication::class)
class CurrentActivityWidgetTest {
    private lateinit var host: BackgroundHost
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(host.app))

    @Before
    fun start() {
        host = BackgroundHost()
    }

    @After
    fun stop() = host.stop()

    /**
     * Returns the text of a TextView in the widget's current views, or null when that view is
     * absent, so await can poll until it appears.
     */
    private fun shown(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view)?.text?.toString()

    @Test
    fun thePlacedWidgetShowsTheNextActivity() {
        host.create("Reading", LocalDateTime.now().plusMinutes(10), 30)
        // The presenter observes widgets before one is placed, so the new widget receives its
        // first update from the presenter.
        host.app.widgetPresenter.observeWidgets()

        // The widget starts with the small empty-state layout, so the title can only appear
        // through an update.
        val id = widgets.createWidget(CurrentActivityWidgetReceiver::class.java, R.layout.current_activity_widget_no_activity_small)

        assertEquals("Reading", host.await({ shown(id, R.id.activityTitle) }) { it == "Reading" })
    }

    @Test
    fun anAnytimeActivityAddedWhileNoneIsShownReachesTheWidget() {
        // A thread-safe list, because the collector adds states on the IO dispatcher while the
        // test thread reads its size.
        val states = CopyOnWriteArrayList<WidgetState>()
        val collecting = CoroutineScope(Dispatchers.IO).launch { host.app.widgetPresenter.getWidgetStateFlow().collect { states += it } }
        // Each anytime activity starts now and lasts 20 minutes, and a manual refresh follows so
        // the presenter emits a new state.
        fun addAnytime(title: String) {
            host.create(title, LocalDateTime.now(), 20, type = ActivityType.Play)
            host.app.widgetPresenter.refreshCurrentActivity()
        }

        addAnytime("Stretch")
        // Waiting for the second state before adding Juggle keeps the emissions apart, so the
        // third state is the one that holds both.
        host.await({ states.size }) { it == 2 }
        addAnytime("Juggle")

        assertEquals(3, host.await({ states.size }) { it == 3 })
        // The last state must be the no-visible-activities case, listing both anytime activities
        // in the order they were added; the cast fails on any other state.
        assertEquals(listOf("Stretch", "Juggle"), (states.last() as WidgetState.NoVisibleActivities).startAnytimeActivitiesForToday.map { it.title })
        collecting.cancel()
    }

    @Test
    fun choosingAnotherActivityTellsTheWidgetToRedraw() {
        host.create("Reading", LocalDateTime.now().plusMinutes(10), 30)
        host.create("Baking", LocalDateTime.now().plusMinutes(60), 30)
        host.app.widgetPresenter.observeWidgets()
        // Counts the APPWIDGET_UPDATE broadcasts the app has sent so far.
        val updates = { shadowOf(host.app).broadcastIntents.count { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE } }
        host.await(updates) { it >= 1 }
        // The half-second pause lets updates that trail the first one settle, so before is a
        // steady baseline.
        Thread.sleep(500)
        val before = updates()

        // today looks up today's Baking activity; exactly one more update must follow selecting
        // it.
        runBlocking { host.app.activityData.updateSelectedActivity(host.today("Baking")!!.instanceId) }

        assertEquals(before + 1, host.await(updates) { it > before })
    }

    @Test
    fun thePlayButtonOnTheWidgetPausesTheRunningActivity() {
        host.create("Piano", LocalDateTime.now().minusMinutes(5), 30)
        // Piano began five minutes ago and is started here, so it is the running activity the
        // widget shows.
        runBlocking { host.app.activities.doActivityAction(host.today("Piano")!!, ActivityAction.Started) }
        host.app.widgetPresenter.observeWidgets()
        val id = widgets.createWidget(CurrentActivityWidgetReceiver::class.java, R.layout.current_activity_widget_no_activity_small)
        host.await({ shown(id, R.id.activityTitle) }) { it == "Piano" }

        // The click on the inflated button must reach the app and pause Piano, whose state is then
        // read back through the host.
        widgets.getViewFor(id).findViewById<View>(R.id.playPauseButton).performClick()

        assertEquals(TiimoEventState.Paused, host.await({ host.today("Piano")!!.state }) { it == TiimoEventState.Paused })
    }

    @Test
    fun theChecklistShowsFourStepsAndACountAndATappedStepIsChecked() {
        // The six trailing arguments become the checklist items of the 30-minute activity.
        host.create("Pack", LocalDateTime.now().plusMinutes(10), 30, "Book", "Pen", "Lunch", "Keys", "Cap", "Map")
        host.app.widgetPresenter.observeWidgets()
        // Waits until the presenter holds all six items before the rows are built.
        host.await({ host.app.widgetPresenter.getChecklistItems().size }) { it == 6 }

        // Sets up the RemoteViewsService and calls onDataSetChanged so the factory has loaded its
        // items before count is read.
        val rows = Robolectric.setupService(ChecklistService::class.java).onGetViewFactory(Intent()).apply { onDataSetChanged() }
        // Five rows for six items: four steps plus one summary row.
        assertEquals(5, rows.count)
        val more = rows.getViewAt(4).apply(host.app, FrameLayout(host.app)).findViewById<TextView>(R.id.text).text.toString()
        // The summary row shows the rest, 6 - 4 = 2, followed by the string resource's text.
        assertEquals("2 " + host.app.getText(R.string.e_g_4_more_checklist_items_more), more)

        val pen = host.today("Pack")!!.checklistItems!!.single { it.title == "Pen" }
        // Sends the toggle action straight to the receiver with the item id as an extra, as
        // tapping that row would.
        host.app.sendBroadcast(
            Intent(host.app, CurrentActivityWidgetReceiver::class.java)
                .setAction("com.garrebex.androidapp.ACTION_TOGGLE_CHECKLIST_ITEM").putExtra("CHECKLIST_ITEM_ID", pen.id)
        )
        val items = host.await({ host.today("Pack")!!.checklistItems!! }) { items -> items.any { it.isChecked } }
        // Only Pen is checked, so the toggle changed no other item.
        assertEquals(listOf("Pen"), items.filter { it.isChecked }.map { it.title })
    }
}
