package com.garrebex.androidapp.ui.myday.activityform

import android.app.AlarmManager
import app.core.ActivityAlarmScheduler
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel
import com.garrebex.core.data.database.DataBaseModule
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.notes.NotesDatabaseModule
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.repositories.ActivityFormRepositoryModule
import com.garrebex.core.domain.repositories.NoteBlockModule
import com.garrebex.core.repository.UserRepositoryModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import com.garrebex.core.storage.realm.NoteRepositoryModule
import com.garrebex.core.util.datalayer.DataLayerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import stubs.host.CrashlyticsStandIn

@RunWith(RobolectricTestRunner::class)
@Config(
    application = DomainTestApplication::class,
    shadows = [CrashlyticsStandIn::class],
    instrumentedPackages = ["com.google.firebase.crashlytics"],
)
class CreateActivityViewModelTest {
    private lateinit var host: LoggedInHost
    private val app get() = host.app
    private val alarms get() = ActivityAlarmScheduler(app, app.getSystemService(AlarmManager::class.java))

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    private fun daysActivities() = DaysActivitiesViewModel(
        app,
        app.activities,
        NoteBlockModule().provideNoteBlock(
            NoteRepositoryModule.provideNoteRepository(app.realmApp, DataBaseModule().provideIconDao(app.database)),
            app.profileData,
            NotesDatabaseModule.provideNoteDao(NotesDatabaseModule.provideNotesDatabaseInstance(app)),
            Dispatchers.Default
        ),
        DataLayerHelper(app, app.gson),
        app.preferences,
        host.tracking,
        UserRepositoryModule.provideUserRepository(
            LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
        ),
        alarms
    )

    @Test
    fun createdActivityLandsOnItsDay() = runBlocking {
        val day = LocalDate.now().plusDays(1)
        val form = CreateActivityViewModel(
            app.activities, host.tracking, app.preferences, alarms,
            ActivityFormRepositoryModule().provideActivityFormRepository(app.webService, app),
            app.configuration, app.purchaseManager, app
        )
        form.resetForDate(day)
        form.order.value = "Lunch"
        form.setStartTime(LocalTime.of(12, 0), 45 * 60L)
        ShadowLooper.idleMainLooper()
        var created: TiimoActivity? = null
        form.runSuspend { activity, _ -> created = activity }
        assertEquals("Lunch", created!!.title)

        val days = daysActivities()
        days.loadActivitiesForDate(day)
        val scheduled = host.await({ days.scheduledActivities.value.orEmpty() }) { it.isNotEmpty() }
        assertEquals(listOf("Lunch"), scheduled.map { it.title })
        assertEquals(day.atTime(12, 0), scheduled.single().startTime)
        assertEquals(45 * 60, scheduled.single().durationInSeconds)
    }
}
