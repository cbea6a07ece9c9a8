/*
 * Loads the selected profile's name, the blog posts, the profile list and whether a profile may be
 * deleted from ProfileRepository, and exposes each one as LiveData. Most user actions post an
 * Event-wrapped MeEvent on navigationEvent for the screen to act on, and some also log a tracked
 * event first. Repository results of type Error are sent to the inherited exception LiveData
 * instead of being thrown. The view model registers itself as a SharedPreferences listener in init
 * and unregisters in onCleared, so the light/dark label follows the "darkModeInt" key whether
 * setNightMode or other code writes it.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.garrebex.core.R
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource.Success
import com.garrebex.core.util.TrackedEvent
import com.garrebex.core.util.UserTrackingManager
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.MeEvent
import com.garrebex.core.util.payments.PurchaseManager
import com.garrebex.core.webapi.dto.BlogDto

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

import java.util.Locale

class MeViewModel(
    private val profileRepository: ProfileRepository,
    private val userTrackingManager: UserTrackingManager,
    private val dataLayerHelper: DataLayerHelper,
    private val purchaseManager: PurchaseManager,
    private val preferenceWrapper: PreferenceWrapper,
    application: Application,
) : TiimoAndroidViewModel(application),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val _profileName = MutableLiveData<String>()
    val profileName: LiveData<String> = _profileName

    /**
     * Starts as an empty list, so observers get a non-null list before the fetch in init finishes.
     */
    private val _blogPosts: MutableLiveData<List<BlogDto>> = MutableLiveData(listOf())
    val blogPosts: LiveData<List<BlogDto>> = _blogPosts

    private val _navigationEvent = MutableLiveData<Event<MeEvent>>()
    val navigationEvent: LiveData<Event<MeEvent>> = _navigationEvent

    private val _lightDarkModeText = MutableLiveData<String>()
    val lightDarkModeText: LiveData<String> = _lightDarkModeText

    /**
     * Stays false until checkCanDeleteProfile finds more than one profile.
     */
    private val _canDeleteProfile = MutableLiveData(false)
    val canDeleteProfile: LiveData<Boolean> = _canDeleteProfile

    /**
     * Read again on each access, with no caching. DayOfWeek.of accepts only 1 (Monday) to 7
     * (Sunday) and throws DateTimeException for any other stored value.
     */
    val firstDayOfWeek: DayOfWeek
        get() = DayOfWeek.of(preferenceWrapper.firstDayOfWeek)

    /**
     * Computed once at construction from the stored day in the default locale. After that it
     * changes only through setFirstDayOfWeek.
     */
    private val _firstDayOfWeekName = MutableLiveData(
        firstDayOfWeek.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault()
        )
    )
    val firstDayOfWeekName: LiveData<String> = _firstDayOfWeekName

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * This lambda and shareBlogPost only log tracking events and post no navigation event, so the
     * open or share action has to happen in the caller.
     */
    val openBlogPost: (String) -> Unit = { url ->
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.OpenBlogPost(url))
    }
    val shareBlogPost: (String) -> Unit = { url ->
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.ShareBlogPost(url))
    }

    /**
     * The liveData builder starts this block when the first observer becomes active. It emits an
     * empty list at once and emits the repository list only on Success. On failure the empty list
     * stays and nothing is posted to exception.
     */
    val profiles: LiveData<List<TiimoProfile>> = liveData {
        emit(listOf())

        _isLoading.postValue(true)
        profileRepository.getProfiles().let {
            if (it !is Error && it is Success) {
                emit(it.data)
            }
        }
        _isLoading.postValue(false)
    }

    init {
        // Runs both fetches at the same time. Each one posts its own value or error without
        // waiting for the other, and awaitAll only joins them.
        viewModelScope.launch {
            awaitAll(
                async {
                    profileRepository.getSelectedProfile().let {
                        if (it is Error) {
                            exception.postValue(it.exception)
                        } else if (it is Success) {
                            // A null selected profile or a null name gives an empty string.
                            _profileName.postValue((it.data)?.name ?: "")
                        }
                    }
                },
                async {
                    profileRepository.getBlogPosts().let {
                        if (it is Error) {
                            exception.postValue(it.exception)
                        } else if (it is Success) {
                            _blogPosts.postValue(it.data)
                        }
                    }
                }
            )
        }

        // This is a separate repository fetch, independent of the profiles LiveData, and it sets
        // only the delete flag.
        checkCanDeleteProfile()

        // If the key has never been written, -1 is returned. -1 is
        // AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, so it falls to the "Use system theme"
        // branch.
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        _lightDarkModeText.postValue(
            getTranslatedModeText(
                preferences.getInt("darkModeInt", -1)
            )
        )

        // The view model itself is the listener, so onCleared must unregister it to stop callbacks
        // after the view model is gone.
        preferences.registerOnSharedPreferenceChangeListener(this) // Set the listener
    }

    private fun checkCanDeleteProfile() {
        viewModelScope.launch {
            profileRepository.getProfiles().let {
                if (it is Error) {
                    exception.postValue(it.exception)
                } else if (it is Success) {
                    // With two profiles this gives true, and with one it gives false, so the last
                    // remaining profile cannot be deleted.
                    _canDeleteProfile.postValue(it.data.count() > 1)
                }
            }
        }
    }

    fun calendarImport() {
        _navigationEvent.postValue(Event(MeEvent.CalendarImport))
    }

    fun changeColorTheme() {
        _navigationEvent.postValue(Event(MeEvent.ChangeColorTheme))
    }

    fun changeLightDarkMode() {
        _navigationEvent.postValue(Event(MeEvent.ChangeLightDarkMode))
    }

    /**
     * MODE_NIGHT_NO maps to Light and MODE_NIGHT_YES maps to Dark. Every other value, such as -1
     * or MODE_NIGHT_AUTO_BATTERY, maps to the system theme text.
     */
    private fun getTranslatedModeText(mode: Int) = when (mode) {
        AppCompatDelegate.MODE_NIGHT_NO -> getApplication<Application>().getString(R.string.Light)
        AppCompatDelegate.MODE_NIGHT_YES -> getApplication<Application>().getString(R.string.Dark)
        else -> getApplication<Application>().getString(R.string.Use_system_theme)
    }

    fun changeProfile() {
        _navigationEvent.postValue(Event(MeEvent.ChangeProfile))
    }

    /**
     * The caller supplies the coroutine. checkCanDeleteProfile launches its own coroutine, so the
     * delete flag may update after this function returns.
     */
    suspend fun createProfile(profileName: String) {
        profileRepository.createProfile(profileName)
            .let {
                if (it is Error) {
                    exception.postValue(it.exception)
                } else if (it is Success) {
                    _profileName.postValue(it.data.name)
                }
            }
        checkCanDeleteProfile()
    }

    /**
     * The loading flag clears on both error and success. The name posted comes from the profile in
     * the Success result, not from the deleted profile.
     */
    suspend fun deleteProfile(profile: TiimoProfile) {
        _isLoading.postValue(true)
        profileRepository.deleteProfile(profile)
            .let {
                if (it is Error) {
                    exception.postValue(it.exception)
                } else if (it is Success) {
                    _profileName.postValue(it.data.name ?: "")
                }
            }
        _isLoading.postValue(false)
        checkCanDeleteProfile()
    }

    /**
     * The pen or eye icon is chosen on each read from the inherited canPlan().
     */
    val canPlanIconResourceId: Int
        get() = if (canPlan()) R.drawable.ic_pen else R.drawable.ic_eye

    fun goToBlog() {
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.ReadMoreBlogs)
        _navigationEvent.postValue(Event(MeEvent.OpenBlogs))
    }

    fun goToHelp() {
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.OpenSupportChat)
        _navigationEvent.postValue(Event(MeEvent.GoToHelpChat))
    }

    fun goToNotificationSettings() {
        _navigationEvent.postValue(Event(MeEvent.OpenNotificationSettings))
    }

    fun launchAddProfile() {
        _navigationEvent.postValue(Event(MeEvent.LaunchAddProfile))
    }

    /**
     * The selected profile is fetched first so the event can carry it. If that profile is null, no
     * event is posted.
     */
    fun launchDeleteProfile() {
        viewModelScope.launch {
            profileRepository.getSelectedProfile().let {
                if (it is Error) {
                    exception.postValue(it.exception)
                } else if (it is Success) {
                    it.data?.let { profile ->
                        _navigationEvent.postValue(Event(MeEvent.LaunchDeleteProfile(profile)))
                    }
                }
            }
        }
    }

    fun launchEditProfileName() {
        _navigationEvent.postValue(Event(MeEvent.LaunchEditProfileName))
    }

    /**
     * Reverses the registration made in init.
     */
    override fun onCleared() {
        val application = getApplication<Application>()
        PreferenceManager.getDefaultSharedPreferences(application)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Ignores every key except "darkModeInt". It reads that key with the same -1 default as init,
     * so a removed key shows the system theme text.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == "darkModeInt" && preferences != null) {
            _lightDarkModeText.postValue(getTranslatedModeText(preferences.getInt(key, -1)))
        }
    }

    fun openFacebook() {
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.OpenFacebook)
        _navigationEvent.postValue(Event(MeEvent.OpenFacebook))
    }

    fun openInstagram() {
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.OpenInstagram)
        _navigationEvent.postValue(Event(MeEvent.OpenInstagram))
    }

    fun openPrivacyPolicy() {
        _navigationEvent.postValue(Event(MeEvent.OpenPrivacyPolicy))
    }

    fun openShare() {
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.ShareApp)
        _navigationEvent.postValue(Event(MeEvent.Share))
    }

    fun openSuggestion() {
        _navigationEvent.postValue(Event(MeEvent.OpenSuggestionCenter))
    }

    fun openSupport() {
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.OpenSupportCenter)
        _navigationEvent.postValue(Event(MeEvent.OpenSupport))
    }

    fun openTermsAndPrivacy() {
        _navigationEvent.postValue(Event(MeEvent.OpenTermsAndPrivacy))
    }

    suspend fun setCurrentProfileName(newName: String) {
        profileRepository.setSelectedProfileName(newName).let {
            if (it is Error) {
                exception.postValue(it.exception)
            } else if (it is Success) {
                _profileName.postValue(newName)
            }
        }
    }

    /**
     * Stores the ISO number, 1 to 7, that firstDayOfWeek reads back. For example, MONDAY stores 1
     * and shows "Monday" in an English locale.
     */
    fun setFirstDayOfWeek(selectedDay: DayOfWeek) {
        preferenceWrapper.firstDayOfWeek = selectedDay.value
        _firstDayOfWeekName.postValue(
            selectedDay.getDisplayName(
                TextStyle.FULL,
                Locale.getDefault()
            )
        )
    }

    /**
     * The apply here is the Kotlin scope function, not Editor.apply. commit writes synchronously
     * before the night mode is applied. The write also triggers onSharedPreferenceChanged, which
     * refreshes the label. Any exception is posted rather than thrown.
     */
    fun setNightMode(mode: Int) {
        try {
            val app = getApplication<Application>()
            val prefs = PreferenceManager.getDefaultSharedPreferences(app)
            prefs.edit()
                .apply {
                    putInt("darkModeInt", mode)
                    commit()
                }
            AppCompatDelegate.setDefaultNightMode(mode)
        } catch (e: Exception) {
            exception.postValue(e)
        }
    }

    /**
     * Persists the selection first, then sends it to the data layer, and only then updates the
     * name. The results of these calls are not checked.
     */
    suspend fun setSelectedProfile(tiimoProfile: TiimoProfile) {
        profileRepository.setSelectedProfile(tiimoProfile)
        dataLayerHelper.sendSelectedProfileToDataLayer(tiimoProfile)
        _profileName.postValue(tiimoProfile.name ?: "")
    }

    /**
     * Posts the same Share event as openShare but logs no tracking event.
     */
    fun shareApp() {
        _navigationEvent.postValue(Event(MeEvent.Share))
    }

    /**
     * The logout is logged before the coroutine starts. SignOut is posted only after
     * removeUserInfo and clearDataBase have both returned.
     */
    fun signOut() {
        userTrackingManager.logEvent(TrackedEvent.TrackedMeEvent.LogOut)
        viewModelScope.launch {
            purchaseManager.removeUserInfo()
            profileRepository.clearDataBase()
            _navigationEvent.postValue(Event(MeEvent.SignOut))
        }
    }

    fun startSetFirstDayOfWeek() {
        _navigationEvent.postValue(Event(MeEvent.StartSetFirstDayOfWeek))
    }
}
