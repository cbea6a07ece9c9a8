package com.garrebex.androidapp.ui

import com.garrebex.MiddayTimeZone
import com.garrebex.core.Result
import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.repositories.ActivityRepositoryImpl
import com.garrebex.core.domain.repositories.ProfileRepositoryModule
import com.garrebex.core.repository.LoginRepositoryModule
import com.garrebex.core.repository.RecordingTracking
import com.garrebex.core.request.requests.auth.login.LoginRequestModule
import com.garrebex.core.request.requests.auth.login.google.GoogleConnectRequestModule
import com.garrebex.core.request.requests.auth.recover.RecoverRequestModule
import com.garrebex.core.request.requests.user.create.CreateRequestModule
import android.app.AlarmManager
import android.content.ComponentName
import app.core.ActivityAlarmScheduler
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel
import com.garrebex.androidapp.ui.myday.activityform.CreateActivityViewModel
import com.garrebex.core.data.database.DataBaseModule
import com.garrebex.core.data.database.notes.NotesDatabaseModule
import com.garrebex.core.domain.repositories.ActivityFormRepositoryModule
import com.garrebex.core.domain.repositories.NoteBlockModule
import com.garrebex.core.repository.UserRepositoryModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import com.garrebex.core.storage.realm.NoteRepositoryModule
import com.garrebex.core.util.datalayer.DataLayerHelper
import kotlinx.coroutines.Dispatchers
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.host.AndroidKeyStoreStandIn
import stubs.server.StandInServer

/**
 * The stand-in server with a user logged in through the app's LoginRepository and its only
 * profile selected, at a local time near noon (MiddayTimeZone); the app's objects come from DomainTestApplication.
 */
class LoggedInHost {
    /**
     * Made before the server and the login, and undone in stop.
     */
    private val midday = MiddayTimeZone()
    /**
     * The server URL property as it was before this host changed it; null if it was unset, which
     * stop uses to decide whether to clear or restore it.
     */
    private val given = System.getProperty(SERVER_URL_PROPERTY)
    val server: StandInServer
    /**
     * A getter, so it always resolves to the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication
    /**
     * This host's own recorder, passed to the login repository and to the view models made here.
     */
    val tracking = RecordingTracking()
    /**
     * Lazy and kept, so the profiles fetched at construction and any later calls go through one
     * repository.
     */
    val profiles by lazy { ProfileRepositoryModule().provideProfileRepository(app.webService, app.profileData) }
    /**
     * The cast holds only while the app's activities is an ActivityRepositoryImpl.
     */
    val activityData get() = (app.activities as ActivityRepositoryImpl).activityDataSource

    init {
        // Installed first, before the database binding and the login.
        AndroidKeyStoreStandIn.install()
        // The database asks for Room's invalidation service; Robolectric binds it with no name
        // unless it is told which component and binder to hand over.
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent())
        )
        // Started on port 0; the address actually used is read back through baseUrl.
        server = StandInServer.start(0)
        // Published before the first request below is made.
        System.setProperty(SERVER_URL_PROPERTY, server.baseUrl())
        System.setProperty("http.agent", "test")
        runBlocking {
            // Creates the account that the login right after uses; both calls carry the same email
            // and password.
            app.webService.createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))
            // The repository is built here from its modules rather than taken from the app. The
            // cast makes construction fail unless the login succeeds.
            LoginRepositoryModule.provideLoginRepository(
                CreateRequestModule.provideCreateRequest(app.services),
                LoginRequestModule.provideLoginRequest(app.authServices),
                RecoverRequestModule.provideRecoverRequest(app.authServices),
                app.realmApp, app.userData, tracking, app.purchaseManager,
                GoogleConnectRequestModule.provideGoogleConnectRequest(app.authServices), app,
            ).login("ada@example.org", "secret1") as Result.Success
            // Fetched only after the login has returned.
            profiles.getProfiles()
        }
    }

    /**
     * Each read builds a new scheduler over the system alarm manager.
     */
    val alarms get() = ActivityAlarmScheduler(app, app.getSystemService(AlarmManager::class.java))
    /**
     * Each read builds a new repository over the app's web service.
     */
    val activityForm get() = ActivityFormRepositoryModule().provideActivityFormRepository(app.webService, app)
    /**
     * Each read builds a new note block with a fresh note repository and notes database instance,
     * running on Dispatchers.Default.
     */
    val noteBlock
        get() = NoteBlockModule().provideNoteBlock(
            NoteRepositoryModule.provideNoteRepository(app.realmApp, DataBaseModule().provideIconDao(app.database)),
            app.profileData,
            NotesDatabaseModule.provideNoteDao(NotesDatabaseModule.provideNotesDatabaseInstance(app)),
            Dispatchers.Default
        )

    /**
     * Each call makes a new view model over the shared app objects, this host's tracking recorder
     * and a new alarm scheduler.
     */
    fun createActivityForm() = CreateActivityViewModel(
        app.activities, tracking, app.preferences, alarms, activityForm,
        app.configuration, app.purchaseManager, app
    )

    /**
     * Each call builds a new data-layer helper and user repository for the view model, then blocks
     * until its first load has finished.
     */
    fun daysActivities() = DaysActivitiesViewModel(
        app,
        app.activities,
        noteBlock,
        DataLayerHelper(app, app.gson),
        app.preferences,
        tracking,
        UserRepositoryModule.provideUserRepository(
            LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
        ),
        alarms
    ).also { days ->
        // Made, the view model loads its selected day (today); that load is let finish, as on the
        // screen, before a test picks another day, or its late result overwrites that day's lists.
        await<Boolean?>({ days.loading.value }) { it == false }
    }

    fun stop() {
        server.stop()
        // Clears the property when it was unset before, and otherwise restores the earlier value.
        if (given == null) System.clearProperty(SERVER_URL_PROPERTY) else System.setProperty(SERVER_URL_PROPERTY, given)
        midday.restore()
    }

    /** Runs the main looper until [done] holds or ten seconds pass. */
    fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        // A ten-second deadline on wall-clock time.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            // Runs pending main-thread work first, so results posted to the main looper are in
            // place before the read.
            ShadowLooper.idleMainLooper()
            val value = read()
            if (done(value)) return value
            // A short pause gives background threads time to progress between checks.
            Thread.sleep(20)
        }
        // On timeout it returns one last read instead of throwing, leaving the caller's assertion
        // to fail.
        return read()
    }
}
