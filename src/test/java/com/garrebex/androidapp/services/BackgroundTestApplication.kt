/*
 * Extends the domain test application with the objects the background receivers, services and
 * widget need. Each object is built on first use through the same module functions the app's
 * dependency graph calls. The notifier, widget presenter and data-layer helper are lazy and
 * shared, so every service injected within one test gets the same instance. Hilt's generated code
 * reaches the component through generatedComponent. That single anonymous object answers both the
 * entry-point lookups and the members-injection calls, and its service-component builder hands
 * back the same object.
 */
package com.garrebex.androidapp.services

import activity.notifications.ActivityDataServiceInjector
import activity.notifications.EndActivityServiceInjector
import activity.notifications.FirebaseListenerInjector
import activity.notifications.ForeGroundNotificationServiceInjector
import activity.notifications.HalfwayNotificationServiceInjector
import activity.notifications.NotificationChannelChangedInjector
import activity.notifications.PendingNotificationServiceInjector
import activity.notifications.StartActivityServiceInjector
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.SharedPreferences
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.garrebex.androidapp.ui.widget.currentactivity.ActivityListService
import com.garrebex.androidapp.ui.widget.currentactivity.ChecklistService
import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.data.webapi.util.SessionManagerModule
import com.garrebex.core.data.webapi.util.TiimoSessionManager
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.ThemeProviderModule
import com.garrebex.core.domain.repositories.ActivityRepositoryImpl
import com.garrebex.core.domain.repositories.ProfileRepositoryModule
import com.garrebex.core.repository.LoginRepository
import com.garrebex.core.repository.RecordingTracking
import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.viewmodel.FirebaseViewModel
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import services.ActivityActionsModule
import services.ActivityDataService_MembersInjector
import services.ActivityNotifierModule
import services.EndActivityService_MembersInjector
import services.FirebaseListener_MembersInjector
import services.ForeGroundNotificationService_MembersInjector
import services.HalfwayNotificationService_MembersInjector
import services.NotificationChannelChangedReceiver_MembersInjector
import services.PendingNotificationService_MembersInjector
import services.StartActivityService_MembersInjector
import widget.ActivityListServiceInjector
import widget.ActivityListService_MembersInjector
import widget.ChecklistServiceInjector
import widget.ChecklistService_MembersInjector
import widget.CurrentActivityWidgetReceiverInjector
import widget.CurrentActivityWidgetReceiver_MembersInjector
import widget.WidgetHelperModule
import widget.WidgetPresenterModule
import widget.WidgetStoreModule
import widgetutil.WidgetIconLoaderModule
import widgetutil.WidgetSizeCalculatorModule
import widgetutil.WidgetStringBuilderModule
import widgetutil.WidgetUpdateBroadcasterModule

/**
 * Test host for the background parts: the domain test application plus a component that injects
 * the receivers, services and worker with objects built through their modules, as AppComponent
 * wires them. It creates the notification channels the application creates at start, and sets up
 * WorkManager, which Android starts through the manifest's InitializationProvider (Robolectric
 * starts no content providers).
 */
class BackgroundTestApplication : DomainTestApplication() {
    /**
     * Its own recorder, separate from the one LoggedInHost makes; the channel-changed receiver
     * reports here.
     */
    val tracking = RecordingTracking()
    /**
     * Built on first use and then shared by the notifier, the theme provider and the
     * dataLayerHelper entry point.
     */
    val dataLayer by lazy { DataLayerHelper(this, gson) }
    /**
     * The cast holds only while the parent's activities is an ActivityRepositoryImpl. Its data
     * source goes to both the notifier and the presenter, so both see the same stored activities.
     */
    val activityData get() = (activities as ActivityRepositoryImpl).activityDataSource
    /**
     * One notifier serves all five notification services injected below and the activityNotifier
     * entry point.
     */
    val notifier by lazy {
        ActivityNotifierModule().provideActivityNotifier(activities, preferences, dataLayer, configuration, activityData, this)
    }
    /** The presenter's own threads, ended with the test so its endless collectors don't outlive it. */
    val widgetDispatcher = Executors.newFixedThreadPool(2).asCoroutineDispatcher()
    /**
     * Shared by the widget receiver and the two widget list services, so all three work from one
     * presenter and one store. The presenter runs on widgetDispatcher rather than on a shared
     * pool.
     */
    val widgetPresenter by lazy {
        WidgetPresenterModule().provideWidgetPresenter(
            activities, ThemeProviderModule().provideThemeProvider(this, dataLayer), tracking,
            WidgetIconLoaderModule().provideWidgetIconLoader(this), WidgetStoreModule().provideWidgetStore(),
            WidgetHelperModule().provideWidgetHelper(this), WidgetUpdateBroadcasterModule().provideWidgetUpdateBroadcaster(this),
            WidgetStringBuilderModule().provideWidgetStringBuilder(this), activityData, widgetDispatcher,
        )
    }

    /**
     * Runs before any test body, so the channels and a fresh WorkManager exist before a service
     * posts or enqueues.
     */
    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NotificationManager::class.java)
        // Each channel's ID doubles as its name, and all are created at high importance. The push
        // test checks that the posted channel is one of these.
        listOf("ABeforeChannelId", "BStartChannelId", "CHalfwayChannelId", "DFinishChannelId", "foreground", "FMotivationalChannelId", "ECurrentChannelId")
            .forEach { manager.createNotificationChannel(NotificationChannel(it, it, NotificationManager.IMPORTANCE_HIGH)) }
        // WorkManager keeps the instance of an earlier test's application
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // The delegate is cleared as well as the static default. This leaves nothing for
        // WorkManager.initialize to find, so it builds a new instance bound to this test's
        // application instead of refusing because one is already set up.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(this, Configuration.Builder().build())
    }

    /**
     * Typed Any because generatedComponent returns Any. The one object implements every interface
     * the app's receivers, services and repositories cast it to, so a single lazy instance
     * satisfies all of those casts.
     */
    private val component: Any by lazy {
        object : GeneratedComponent, ServiceComponent, TiimoSessionManager.SessionManagerEntryPoint,
            LoginRepository.LoginRepositoryEntryPoint, RefreshRepository.RefreshRepositoryEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, NotificationScheduler.NotificationSchedulerEntryPoint,
            PendingNotificationServiceInjector, StartActivityServiceInjector, HalfwayNotificationServiceInjector,
            EndActivityServiceInjector, NotificationChannelChangedInjector, CurrentActivityWidgetReceiverInjector,
            ForeGroundNotificationServiceInjector, ActivityDataServiceInjector, FirebaseListenerInjector,
            ActivityListServiceInjector, ChecklistServiceInjector {
            /**
             * Built anew each time it is asked for, not cached.
             */
            override fun encryptedSharedPreferences(): SharedPreferences =
                SessionManagerModule().provideEncryptedSharedPreferences(this@BackgroundTestApplication)

            /**
             * userData and sessionManager come from the parent application, so these entry points
             * see the login state that LoggedInHost stores there.
             */
            override fun userDataSource() = userData

            override fun sessionManager(): SessionManager = this@BackgroundTestApplication.sessionManager

            /**
             * Ignores the service it is given and builds the same component, so services share one
             * set of objects instead of each getting its own scope.
             */
            override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
                override fun service(service: Service) = this
                // Refers back to the lazy property. This is already initialised whenever the
                // builder runs, because the builder is only reachable through that property.
                override fun build(): ServiceComponent = component as ServiceComponent
            }

            override fun activityNotifier() = notifier
            override fun dataLayerHelper() = dataLayer

            override fun injectPendingNotificationService(service: PendingNotificationService) =
                PendingNotificationService_MembersInjector.injectActivityNotifier(service, notifier)

            override fun injectStartActivityService(service: StartActivityService) =
                StartActivityService_MembersInjector.injectActivityNotifier(service, notifier)

            override fun injectHalfwayNotificationService(service: HalfwayNotificationService) =
                HalfwayNotificationService_MembersInjector.injectActivityNotifier(service, notifier)

            override fun injectEndActivityService(service: EndActivityService) =
                EndActivityService_MembersInjector.injectActivityNotifier(service, notifier)

            /**
             * The channel-changed receiver gets only the tracking recorder.
             */
            override fun injectNotificationChannelChangedReceiver(receiver: NotificationChannelChangedReceiver) =
                NotificationChannelChangedReceiver_MembersInjector.injectTrackingRepository(receiver, tracking)

            /**
             * Two fields are set here: the shared presenter, and a size calculator made new for
             * each receiver.
             */
            override fun injectCurrentActivityWidgetReceiver(instance: CurrentActivityWidgetReceiver) {
                CurrentActivityWidgetReceiver_MembersInjector.injectWidgetPresenter(instance, widgetPresenter)
                CurrentActivityWidgetReceiver_MembersInjector.injectWidgetSizeCalculator(instance, WidgetSizeCalculatorModule().provideWidgetSizeCalculator())
            }

            override fun injectForeGroundNotificationService(service: ForeGroundNotificationService) =
                ForeGroundNotificationService_MembersInjector.injectActivityNotifier(service, notifier)

            /**
             * Each service gets actions built on Dispatchers.IO over the shared activities
             * repository. Its gson is the application's, the same instance the watch tests use to
             * encode their payloads.
             */
            override fun injectActivityDataService(service: ActivityDataService) {
                ActivityDataService_MembersInjector.injectActivityActions(service, ActivityActionsModule().provideActivityActions(activities, Dispatchers.IO))
                ActivityDataService_MembersInjector.injectGson(service, gson)
            }

            /**
             * A new FirebaseViewModel is made for each listener over the parent's web service and
             * preferences. The push tests switch motivational notifications off through those same
             * preferences.
             */
            override fun injectFirebaseListener(service: FirebaseListener) =
                FirebaseListener_MembersInjector.injectFirebaseViewModel(
                    service, FirebaseViewModel(webService, ProfileRepositoryModule().provideProfileRepository(webService, profileData), preferences)
                )

            override fun injectActivityListService(instance: ActivityListService) =
                ActivityListService_MembersInjector.injectWidgetPresenter(instance, widgetPresenter)

            override fun injectChecklistService(instance: ChecklistService) =
                ChecklistService_MembersInjector.injectWidgetPresenter(instance, widgetPresenter)
        }
    }

    /**
     * Hilt's application hook; it returns the one lazy component.
     */
    override fun generatedComponent(): Any = component
}
