/*
 * Sets up app-wide state when the main screen starts. First it applies the saved night mode, then
 * it observes user data. For each emission that has credentials, it refreshes access when they are
 * expired, sends them to the data layer and posts a login event. refreshData pushes the selected
 * profile and today's activities to the data layer. The other methods record that the app was
 * destroyed, store a deep link and mark the subscription notification as clicked.
 */
package com.garrebex.androidapp.ui.main

import android.app.Application
import android.os.Build
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.threeten.bp.LocalDate
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.ProfileRepository
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.repository.UserRepository
import com.garrebex.core.storage.datastore.theme.ThemeDataSource
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.UserEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.MainViewData
import subscription.BaseViewModel

class MainViewModel(
    private val dataSource: ThemeDataSource,
    private val userRepository: UserRepository,
    private val refreshRepository: RefreshRepository,
    private val profileRepository: ProfileRepository,
    private val activityRepository: ActivityRepository,
    private val dataLayerHelper: DataLayerHelper,
    private val preferenceWrapper: PreferenceWrapper,
    private val trackingRepository: TrackingRepository,
    private val deepLinkMemoryStorage: DeepLinkMemoryStorage,
    private val application: Application
) : BaseViewModel<MainViewData>(MainViewData()) {

    /**
     * Only this class posts here, and each post wraps a new UserEvent.LoginStatus in an Event.
     */
    private val mutableLoginEvents = MutableLiveData<Event<UserEvent>>()
    val loginEvents: LiveData<Event<UserEvent>> = mutableLoginEvents

    init {
        viewModelScope.launch {
            // This runs before collection starts, so the night mode is set before any login event
            // is posted.
            applyDarkMode()
            userRepository
                .data
                .collect { data ->
                    val credentials = data.credentials?.toCredentials() ?: return@collect
                    // When the credentials are expired, refreshRepository.access() is called
                    // first. The credentials sent below are still the ones read from this
                    // emission.
                    if (credentials.isExpired()) {
                        refreshRepository.access()
                    }

                    dataLayerHelper.sendCredentialsToDataLayer(credentials)
                    // A login event is posted on every emission that has credentials, so observers
                    // can receive several of them.
                    mutableLoginEvents.value = Event(UserEvent.LoginStatus())
                }
        }
    }

    private fun applyDarkMode() {
        // Below Android Q (API 29) nothing is applied, and the current default night mode stays as
        // it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(application)
        // Reads the "darkModeInt" value from the default shared preferences. When no value is
        // stored, the app follows the system setting.
        AppCompatDelegate.setDefaultNightMode(
            sharedPreferences.getInt(
                "darkModeInt",
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
        )
    }


    private suspend fun sendSelectedProfile() {
        val resource = profileRepository.getSelectedProfile()
        // Only Resource.Success reaches the data layer. An Error, or any other resource type, is
        // dropped without notice.
        if (resource is Error) {
            return
        } else if (resource is Resource.Success) {
            dataLayerHelper.sendSelectedProfileToDataLayer(resource.data)
        }
    }

    private suspend fun sendTodayActivities() {
        // LocalDate.now() takes today's date from the device's default time zone.
        val resource = activityRepository.getActivitiesForDay(LocalDate.now(), true)

        if (resource is Error) {
            return
        } else if (resource is Resource.Success) {
            dataLayerHelper.sendTodayActivitiesToDataLayer(resource.data)
        }
    }

    fun notifyAppDestroyed() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.appDestroyed()
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            // The two sends run one after the other in a single coroutine. An Error from the
            // profile step returns normally, so the activities are still sent.
            sendSelectedProfile()
            sendTodayActivities()
        }
    }

    fun storeDeepLink(deepLink: String?) {
        viewModelScope.launch {
            // The value, including null, is passed to the storage unchanged.
            deepLinkMemoryStorage.setDeepLink(deepLink)
        }
    }

    fun markSubNotificationClicked() {
        // The preference is written only the first time, so later calls do not rewrite it.
        if (!preferenceWrapper.hasClickedSubNotification) {
            preferenceWrapper.hasClickedSubNotification = true
        }
    }
}
