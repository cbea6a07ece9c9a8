package com.garrebex.core.domain

import android.app.Application
import android.content.SharedPreferences
import com.garrebex.core.data.database.DataBaseModule
import com.garrebex.core.data.filereader.FileReaderModule
import com.garrebex.core.data.webapi.WebServiceModule
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.data.webapi.util.SessionManagerModule
import com.garrebex.core.data.webapi.util.TiimoSessionManager
import com.garrebex.core.domain.payments.PurchaseManagerModule2
import com.garrebex.core.domain.repositories.ActivityRepositoryModule
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepositoryModule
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
    private val webServiceModule = WebServiceModule()
    val gson by lazy { webServiceModule.provideGson() }
    val realmApp by lazy { RealmModule.provideApp() }
    val preferences by lazy { PreferenceWrapper(this) }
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
        ProfileDataStoreModule().run { provideProfileDataStore(provideDataStore(this@DomainTestApplication, Dispatchers.IO)) }
    }
    val purchaseManager by lazy { PurchaseManagerModule2().providePurchaseManager(this).apply { configure() } }
    val authServices by lazy { AuthorizationServicesModule.provideAuthorizeServices(UserAgentInterceptor()) }
    val services by lazy {
        val refresh = RefreshRepository(RefreshRequestModule.provideRefreshRequest(authServices), userData, this)
        ServicesModule.provideServices(
            AuthorizationInterceptorModule.provideAuthorizeInterceptor(userData, refresh),
            UserInterceptorModule.provideUserInterceptor(userData),
            UserAgentInterceptor(),
        )
    }
    val database by lazy { DataBaseModule().provideDatabaseInstance(this) }
    val configuration by lazy {
        ConfigurationRepositoryModule().provideConfigurationRepository(
            purchaseManager, webService, FileReaderModule().provideFileReader(this), this,
        )
    }
    val activities by lazy {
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

    private val component by lazy {
        object : GeneratedComponent, TiimoSessionManager.SessionManagerEntryPoint,
            LoginRepository.LoginRepositoryEntryPoint, RefreshRepository.RefreshRepositoryEntryPoint,
            LandingRepository.LandingRepositoryEntryPoint {
            override fun encryptedSharedPreferences(): SharedPreferences =
                SessionManagerModule().provideEncryptedSharedPreferences(this@DomainTestApplication)

            override fun sessionManager(): SessionManager = sessionManager

            override fun preferences(): PreferenceWrapper = this@DomainTestApplication.preferences
        }
    }

    override fun generatedComponent(): Any = component
}
