/*
 * Builds the app's object graph by hand from the module providers the app uses, and exposes it to
 * code that looks objects up through Hilt entry points. Every object is a lazy property, so it is
 * made on first use and then shared. The session manager, web service, stores, database,
 * configuration and repositories take their dependencies from the properties above them. The
 * component returns these same instances, so a repository that looks up the session manager or
 * user data source gets the one the test drives directly.
 */
package com.garrebex.core.domain

import android.app.Application
import android.content.SharedPreferences
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.garrebex.core.data.database.DataBaseModule
import com.garrebex.core.data.filereader.FileReaderModule
import com.garrebex.core.data.tracking.AppsFlyerTrackerImpl
import com.garrebex.core.data.tracking.AppsFlyerTrackerModule
import com.garrebex.core.data.tracking.BrazeTrackerImpl
import com.garrebex.core.data.tracking.BrazeTrackerModule
import com.garrebex.core.data.tracking.BrazeTrackingFilterModule
import com.garrebex.core.data.tracking.MixPanelTrackerImpl
import com.garrebex.core.data.tracking.MixpanelTrackerModule
import com.garrebex.core.data.webapi.WebServiceModule
import com.garrebex.core.data.webapi.interceptor.BrazeInterceptorModule
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.data.webapi.util.SessionManagerModule
import com.garrebex.core.data.webapi.util.TiimoSessionManager
import com.garrebex.core.domain.payments.PurchaseManagerModule2
import com.garrebex.core.domain.repositories.ActivityRepositoryModule
import com.garrebex.core.domain.repositories.ProfileRepositoryModule
import com.garrebex.core.domain.repositories.UserRepositoryModule
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepositoryModule
import com.garrebex.core.domain.repositories.tracking.TrackingRepositoryModule
import com.garrebex.core.domain.services.CalendarServiceModule
import com.garrebex.core.repository.LandingRepository
import com.garrebex.core.repository.LoginRepository
import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.request.ServicesModule
import com.garrebex.core.request.interceptors.AuthorizationInterceptorModule
import com.garrebex.core.request.interceptors.UserInterceptorModule
import com.garrebex.core.request.requests.auth.AuthorizationServicesModule
import com.garrebex.core.request.requests.auth.refresh.RefreshRequestModule
import com.garrebex.core.storage.datastore.activity.ActivityDataSourceModule
import com.garrebex.core.storage.datastore.profile.ProfileDataStoreModule
import com.garrebex.core.storage.datastore.user.UserDataSourceModule
import com.garrebex.core.storage.realm.RealmModule
import com.garrebex.core.util.NetworkUtil
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers

/**
 * Host application for the domain tests: it builds the app's objects through their modules, as
 * AppComponent does, and its component hands out the entry points the repositories look up. Build
 * it after app.server.url points at the stand-in server.
 */
open class DomainTestApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * One module instance supplies Gson, the auth web services, Retrofit and the Braze web
     * service.
     */
    private val webServiceModule = WebServiceModule()
    val gson by lazy { webServiceModule.provideGson() }
    val realmApp by lazy { RealmModule.provideApp() }
    val preferences by lazy { PreferenceWrapper(this) }
    /**
     * The provider's result is cast to TiimoSessionManager, so a different SessionManager from the
     * module would throw ClassCastException here; the component still hands it out typed as
     * SessionManager.
     */
    val sessionManager by lazy {
        SessionManagerModule().provideSessionManager(
            this, realmApp, gson, webServiceModule.provideAuthWebService(gson), preferences,
        ) as TiimoSessionManager
    }
    val webService by lazy {
        webServiceModule.provideTiimoBackend(webServiceModule.provideRetrofit(NetworkUtil(this), gson, sessionManager))
    }
    val userData by lazy {
        UserDataSourceModule.provideUserDataSource(UserDataSourceModule.provideUserDataStore(this, Dispatchers.IO))
    }
    val profileData by lazy {
        // Inside run, this is the module, so the application has to be named as
        // this@DomainTestApplication.
        ProfileDataStoreModule().run { provideProfileDataStore(provideDataStore(this@DomainTestApplication, Dispatchers.IO)) }
    }
    /**
     * configure() runs once, on first access, before any caller receives the purchase manager.
     */
    val purchaseManager by lazy { PurchaseManagerModule2().providePurchaseManager(this).apply { configure() } }
    val authServices by lazy { AuthorizationServicesModule.provideAuthorizeServices(UserAgentInterceptor()) }
    val services by lazy {
        // The refresh repository and both interceptors share userData, the same source the
        // component's userDataSource() returns.
        val refresh = RefreshRepository(RefreshRequestModule.provideRefreshRequest(authServices), userData, this)
        ServicesModule.provideServices(
            AuthorizationInterceptorModule.provideAuthorizeInterceptor(userData, refresh),
            UserInterceptorModule.provideUserInterceptor(userData),
            UserAgentInterceptor(),
        )
    }
    /**
     * Every DAO below comes from this one database, so a test that opens a DAO on app.database
     * sees the rows the activity repository writes.
     */
    val database by lazy { DataBaseModule().provideDatabaseInstance(this) }
    val configuration by lazy {
        ConfigurationRepositoryModule().provideConfigurationRepository(
            purchaseManager, webService, FileReaderModule().provideFileReader(this), this,
        )
    }
    val activities by lazy {
        // Each DataBaseModule() here is a new module object, but all DAOs come from the shared
        // database; the calendar service gets the same profile store and configuration as the rest
        // of the graph.
        ActivityRepositoryModule().provideActivityRepository(
            webService,
            DataBaseModule().provideTiimoActivityDao(database),
            profileData,
            DataBaseModule().provideUnsentItemDao(database),
            DataBaseModule().provideUnsentActionDao(database),
            CalendarServiceModule().provideCalendarService(DataBaseModule().provideCalendarEventDao(database), profileData, configuration),
            preferences,
            ActivityDataSourceModule.provideActivityDataSource(ActivityDataSourceModule.provideActivityDataStore(this, Dispatchers.IO)),
            this,
        )
    }

    /**
     * The tracking repository with the real Braze, Mixpanel and AppsFlyer trackers, as AppComponent
     * joins them. AppsFlyer keeps its SDK object (and the first application's context) for the
     * process, and Robolectric runs every test in one process, so it starts with a fresh one here,
     * as in a new run of the app on a device.
     */
    val trackingRepository by lazy {
        // The class and the field are looked up by name, so this throws if either is absent.
        val appsFlyer = Class.forName("com.appsflyer.internal.AFb1vSDK")
        // set(null, ...) writes a static field, here a new instance from the public no-argument
        // constructor; this runs before the AppsFlyer tracker is provided below.
        appsFlyer.getDeclaredField("d").apply { isAccessible = true }.set(null, appsFlyer.getConstructor().newInstance())
        // This user repository is built only to feed the Braze tracking filter; it shares the web
        // service, session manager and activity repository with everything else.
        val users = UserRepositoryModule().provideUserRepository(
            webService, webServiceModule.provideAuthWebService(gson), profileData, sessionManager, preferences,
            ProfileRepositoryModule().provideProfileRepository(webService, profileData), activities, this,
        )
        val brazeWebService = webServiceModule.provideBrazeWebService(BrazeInterceptorModule().provideBrazeInterceptor(this), gson, this)
        TrackingRepositoryModule().provideTrackingRepository(
            BrazeTrackerModule().provideBrazeTracker(this, BrazeTrackingFilterModule().provideBrazeTrackingFilter(configuration, brazeWebService, users)),
            MixpanelTrackerModule().provideMixpanelTracker(this, purchaseManager, sessionManager),
            AppsFlyerTrackerModule().provideAppsFlyerTracker(this),
            sessionManager, preferences, this,
        )
    }
    /**
     * Braze as the app sets it up, with the API key from the app's resources, a loopback endpoint and
     * no requests sent; a Braze instance left by an earlier test's application is stopped.
     */
    val braze by lazy {
        // Order matters: data is wiped before configure, and the endpoint and offline flag are set
        // before provideBraze is called.
        Braze.wipeData(this)
        Braze.configure(this, BrazeConfig.Builder().setCustomEndpoint("http://127.0.0.1:1").build())
        Braze.outboundNetworkRequestsOffline = true
        BrazeTrackerModule().provideBraze(this)
    }
    val mixpanel by lazy { MixpanelTrackerModule().provideMixpanel(this) }

    /**
     * Lazy, so it is made on the first generatedComponent() call; it implements every entry point
     * listed, and most methods return the shared properties above.
     */
    private val component by lazy {
        object : GeneratedComponent, TiimoSessionManager.SessionManagerEntryPoint,
            LoginRepository.LoginRepositoryEntryPoint, RefreshRepository.RefreshRepositoryEntryPoint,
            LandingRepository.LandingRepositoryEntryPoint,
            BrazeTrackerImpl.BrazeEntryPoint, MixPanelTrackerImpl.MixpanelAPIEntryPoint, AppsFlyerTrackerImpl.AppsFlyerEntryPoint {
            override fun braze() = braze
            override fun mixpanelAPI() = mixpanel
            /**
             * Unlike braze() and mixpanelAPI(), this and encryptedSharedPreferences() call their
             * module on every call instead of returning a stored instance.
             */
            override fun appsFlyer() = AppsFlyerTrackerModule().provideAppsFlyer()

            override fun encryptedSharedPreferences(): SharedPreferences =
                SessionManagerModule().provideEncryptedSharedPreferences(this@DomainTestApplication)

            override fun userDataSource() = userData

            override fun sessionManager(): SessionManager = sessionManager

            override fun preferences(): PreferenceWrapper = this@DomainTestApplication.preferences
        }
    }

    /**
     * Hilt's entry point lookup casts this object to the interface it asks for, so a missing
     * interface shows up as a ClassCastException at lookup.
     */
    override fun generatedComponent(): Any = component
}
