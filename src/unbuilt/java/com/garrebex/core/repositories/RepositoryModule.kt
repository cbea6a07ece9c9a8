/*
 * Builds the repositories, data stores and helpers of the core layer from their collaborators. The
 * Application passed to the constructor is its only state. Each provide method returns a new
 * instance on every call. Shared objects such as ProfileDataStore come in as parameters, so the
 * caller decides whether one instance is reused. Most providers need a ProfileDataStore, and
 * provideActivityRepository also needs a CalendarService, so those must be created first. Methods
 * marked open can be overridden by a subclass to return other implementations of the same
 * interfaces.
 */
package com.garrebex.core.repositories

import android.app.Application
import com.garrebex.core.database.CalendarEventDao
import com.garrebex.core.database.DataBase
import com.garrebex.core.database.IconDao
import com.garrebex.core.database.ProfileDao
import com.garrebex.core.database.TiimoActivityDao
import com.garrebex.core.database.UnsentActionDao
import com.garrebex.core.database.UnsentItemDao
import com.garrebex.core.database.notes.NoteDao
import com.garrebex.core.util.CalendarService
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.UserTrackingManager
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSource
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactory
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataDataSource
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactory
import com.garrebex.core.util.datastore.profile.ProfileDataStore
import com.garrebex.core.util.datastore.profile.getProfileDataStore
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.util.SessionManager

open class RepositoryModule(private val application: Application) {

    /**
     * Pairs the Application-backed store from getProfileDataStore with the ProfileDao. The
     * Application used comes from this module's constructor, not from a parameter.
     */
    fun provideProfileDataStore(profileDao: ProfileDao): ProfileDataStore =
        ProfileDataStore(
            getProfileDataStore(
                application
            ), profileDao
        )

    /**
     * CalendarService reads the selected profile through ProfileDataStore.
     * provideActivityRepository takes the resulting CalendarService, which sets the order of
     * construction.
     */
    open fun provideCalendarService(calendarEventDao: CalendarEventDao, profileDataStore: ProfileDataStore): CalendarService =
        CalendarService(calendarEventDao, profileDataStore)

    /**
     * With no declared return type, the result is inferred as UserTrackingManager. This provider
     * is not open, so a subclass cannot replace it.
     */
    fun provideEventTracker(sessionManager: SessionManager) =
        UserTrackingManager(application, sessionManager)

    /**
     * This receives the whole DataBase rather than single DAOs, unlike the other repository
     * providers.
     */
    open fun provideProfileRepository(
        webService: WebService,
        dataStore: ProfileDataStore,
        db: DataBase
    ): ProfileRepository =
        ProfileRepositoryImpl(webService, dataStore, db)

    open fun provideUserRepository(
        webService: WebService,
        profileDataStore: ProfileDataStore,
        activityDao: TiimoActivityDao,
        sessionManager: SessionManager
    ): UserRepository =
        UserRepositoryImpl(webService, profileDataStore, activityDao, sessionManager)

    /**
     * This and provideTiimoActivityDataSourceFactory take the same two arguments. One returns a
     * single data source, the other a factory of that kind.
     */
    fun provideRecentTiimoActivityDataSource(
        webService: WebService,
        preferenceWrapper: PreferenceWrapper
    ): RecentTiimoActivityDataSource =
        RecentTiimoActivityDataSource(webService, preferenceWrapper)

    fun provideRecentUserActivityDataSource(
        profileDataStore: ProfileDataStore,
        webService: WebService
    ): RecentUserActivityDataDataSource =
        RecentUserActivityDataDataSource(profileDataStore, webService, "")

    /**
     * All seven collaborators are passed on positionally in the order of this method's parameters,
     * so changing the order here must match the ActivityRepositoryImpl constructor.
     */
    open fun provideActivityRepository(
        webService: WebService,
        tiimoActivityDao: TiimoActivityDao,
        profileDataStore: ProfileDataStore,
        unsentItemDao: UnsentItemDao,
        unsentActionDao: UnsentActionDao,
        calendarService: CalendarService,
        preferenceWrapper: PreferenceWrapper
    ): ActivityRepository =
        ActivityRepositoryImpl(
            webService,
            tiimoActivityDao,
            profileDataStore,
            unsentItemDao,
            unsentActionDao,
            calendarService,
            preferenceWrapper
        )

    fun provideTiimoActivityDataSourceFactory(
        webService: WebService,
        preferenceWrapper: PreferenceWrapper
    ): RecentTiimoActivityDataSourceFactory =
        RecentTiimoActivityDataSourceFactory(webService, preferenceWrapper)

    fun provideRecentUserActivityDataSourceFactory(
        profileDataStore: ProfileDataStore,
        webService: WebService
    ): RecentUserActivityDataSourceFactory =
        RecentUserActivityDataSourceFactory(webService, profileDataStore)

    open fun provideIconRepository(
        webService: WebService,
        iconDao: IconDao,
        profileDataStore: ProfileDataStore
    ): IconRepository =
        IconRepositoryImpl(webService, iconDao, profileDataStore)

    /**
     * The Application is passed along so NotesRepositoryImpl can load string resources for its
     * starter notes. The arguments are reordered to match that constructor, with noteDao first.
     */
    open fun provideNotesRepository(
        profileDataStore: ProfileDataStore,
        preferenceWrapper: PreferenceWrapper,
        noteDao: NoteDao
    ): NotesRepository =
        NotesRepositoryImpl(noteDao, profileDataStore, preferenceWrapper, application)

}
