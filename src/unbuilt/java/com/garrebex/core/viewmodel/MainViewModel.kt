/*
 * Coordinates the app's main screen: it checks login and subscription, exchanges credentials, the
 * selected profile and today's activities with the wearable data layer, drives the create-routine
 * button, and restores the night mode. Failed repository results never throw to the caller; their
 * exception is posted to the inherited exception LiveData. One-off outcomes such as a missing
 * profile or subscription are posted as Event-wrapped values on userEvent or createRoutineEvent.
 * Button visibility is a single shared value that navigation and the routine-creation methods
 * overwrite in turn.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.repositories.UserRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource.Success
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.util.livedata.CreateRoutineEvent
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.UserEvent
import com.garrebex.core.util.payments.PurchaseManager
import com.garrebex.core.webapi.util.SessionManager
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import timber.log.Timber

class MainViewModel(
    application: Application,
    private val sessionManager: SessionManager,
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository,
    private val activityRepository: ActivityRepository,
    private val dataLayerHelper: DataLayerHelper,
    private val purchaseManager: PurchaseManager
) : TiimoAndroidViewModel(application) {

    private val _createRoutineEvent = MutableLiveData<Event<CreateRoutineEvent>>()
    val createRoutineEvent: LiveData<Event<CreateRoutineEvent>> = _createRoutineEvent

    private val _userEvent = MutableLiveData<Event<UserEvent>>()
    val userEvent: LiveData<Event<UserEvent>> = _userEvent

    /**
     * Starts hidden. Only onDestinationChanged (in routine mode with canPlan()), endCreateRoutine
     * and onRoutineCreated make it visible, and startCreatingRoutine hides it again.
     */
    private val _createButtonVisibility = MutableLiveData(View.GONE);
    val createButtonVisibility = _createButtonVisibility

    suspend fun isLoggedIn(): Boolean {
        return sessionManager.isLoggedIn()
    }

    suspend fun getSelectedProfile(): TiimoProfile? {
        val res = profileRepository.getSelectedProfile()
        return when (res) {
            is Error -> {
                // Even on Error the data carried by the result is returned after the exception is
                // posted, so a caller can still receive a profile, or null.
                exception.postValue(res.exception)
                res.data
            }
            is Success -> {
                res.data
            }
        }
    }
    
    suspend fun hasCredentialsInDataLayer(): Boolean {
        val credentialsFromDataLayer = dataLayerHelper.getCredentialsFromDataLayer()

        // Credentials found on the data layer are saved to the session manager before returning
        // true. When none are found, the session is left untouched.
        if (credentialsFromDataLayer != null) {
            sessionManager.saveAuth(credentialsFromDataLayer)
        }

        return credentialsFromDataLayer != null
    }

    suspend fun hasProfileInDataLayer(): Boolean {
        val profileFromDataLayer =
            dataLayerHelper.getSelectedProfileFromDataLayer()

        // A profile found on the data layer becomes the repository's selected profile, in the same
        // way that hasCredentialsInDataLayer stores credentials.
        if (profileFromDataLayer != null) {
            profileRepository.setSelectedProfile(profileFromDataLayer)
        }

        return profileFromDataLayer != null
    }

    suspend fun syncLoginCredentialsWithWear() {
        val res = userRepository.getUserCredentials()
        when (res) {
            is Error -> {
                exception.postValue(res.exception)
            }
            is Success -> {
                // A Success result with null credentials sends nothing to the data layer.
                res.data?.let {
                    dataLayerHelper.sendCredentialsToDataLayer(it)
                }
            }
        }
    }

    suspend fun syncTodayActivitiesWithWear() {
        val activitiesRes =
            activityRepository.getActivitiesForDay(getApplication(), LocalDate.now(), true)
        when (activitiesRes) {
            is Error -> {
                exception.postValue(activitiesRes.exception)
            }
            is Success -> {
                dataLayerHelper.sendTodayActivitiesToDataLayer(activitiesRes.data)
            }
        }
    }

    suspend fun checkForSelectedProfile() {
        val selectedProfileRes = profileRepository.getSelectedProfile()

        when (selectedProfileRes) {
            is Error -> {
                exception.postValue(selectedProfileRes.exception)
            }
            is Success -> {
                // A non-null profile is sent to the data layer. A Success result with null data
                // instead posts NoSelectedProfile for observers to act on.
                selectedProfileRes.data?.let {
                    dataLayerHelper.sendSelectedProfileToDataLayer(it)
                } ?: _userEvent.postValue(Event(UserEvent.NoSelectedProfile))
            }
        }
    }

    fun checkForSubscription() {
        viewModelScope.launch {
            try {
                // An anonymous purchase user is first identified with the session's user info. The
                // email is passed for both the second and third arguments. With no user info, the
                // coroutine returns without checking the subscription or posting any event.
                if(purchaseManager.isAnonymous()){
                    val userInfo =
                        sessionManager.getUserInfo() ?: return@launch
                    purchaseManager.setUserInfo(userInfo.userId, userInfo.email, userInfo.email)
                }
                val hasValidSubscription = purchaseManager.hasSubscription()
                if (!hasValidSubscription) {
                    _userEvent.postValue(Event(UserEvent.NoSubscription))
                } else {
                    Timber.d("Valid subscription found")
                }
            } catch (e: Exception) {
                // Any exception from the purchase or session calls is posted rather than left to
                // fail the coroutine.
                exception.postValue(e)
            }
        }
    }

    fun startCreatingRoutine() {
        _createButtonVisibility.postValue(View.GONE)
        _createRoutineEvent.postValue(Event(CreateRoutineEvent.StartRoutine))
    }

    fun onDestinationChanged(routineMode: Boolean) {
        // Both conditions must hold. For example, routineMode true with canPlan() false still
        // hides the button.
        if (routineMode && canPlan()) {
            _createButtonVisibility.postValue(View.VISIBLE)
        } else {
            _createButtonVisibility.postValue(View.GONE)
        }

    }

    fun endCreateRoutine() {
        _createButtonVisibility.postValue(View.VISIBLE)
    }

    fun onRoutineCreated() {
        _createButtonVisibility.postValue(View.VISIBLE)
    }

    fun restoreDarkMode() {
        // Below Android Q the method returns without reading the preference, so the night mode is
        // left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        val appContext = getApplication<Application>()
        val prefs = PreferenceManager.getDefaultSharedPreferences(appContext)

        // When nothing has been stored under this key, the mode follows the system setting.
        val mode = prefs.getInt("darkModeInt", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
