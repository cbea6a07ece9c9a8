/*
 * Backs the profile ("Me") screen by loading the selected profile, account email, start weekday,
 * appearance label and blog posts into one Compose state, and keeping menu flags for loading,
 * developer login and navigation in a second state. The init block starts two coroutines. One
 * loads the profile data once. The other recomputes the feature locks each time the purchase state
 * emits. Public methods first update repositories or preferences, then copy the new values into
 * the matching state. Several of them publish failures through the inherited stateHolder instead
 * of throwing, and deleteAccount reuses the logout path after a successful deletion request.
 */
package com.garrebex.androidapp.ui.me

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import blog.BlogPostItem
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ProfileRepository
import com.garrebex.core.domain.repositories.UserRepository
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datalayer.DataLayerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import java.util.Locale
import org.threeten.bp.format.TextStyle
import ui.me.MeViewData
import ui.me.MeViewState
import org.threeten.bp.DayOfWeek

/**
 * Two user repositories are injected: userRepository handles account deletion, email updates and
 * sign-out, while user supplies the email address and the local logout.
 */
class MeViewModel(
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val user: com.garrebex.core.repository.UserRepository,
    private val purchaseManager: PurchaseManager,
    private val trackingRepository: TrackingRepository,
    private val dataLayerHelper: DataLayerHelper,
    private val preferenceWrapper: PreferenceWrapper,
    private val configurationRepository: ConfigurationRepository,
    application: TiimoApplication,
) : TiimoAndroidViewModel(application) {

    // used for holding the profile info UI state
    private val _profileUiStateFlow = mutableStateOf(MeViewData())
    /**
     * Read-only view of the profile state. Every update copies the current value, so fields not
     * named in a copy keep their previous values.
     */
    val profileUiStateFlow: State<MeViewData> = _profileUiStateFlow

    // used for holding the menu UI state
    private val _menuStateFlow = mutableStateOf(MeViewState())
    /**
     * Read-only view of the menu state, updated by copying in the same way as the profile state.
     */
    val menuStateFlow: State<MeViewState> = _menuStateFlow

    /**
     * Resolved on each access from the AndroidViewModel's application and used for default shared
     * preferences and string resources.
     */
    private val context get() = getApplication<Application>()

    init {
        viewModelScope.launch {
            // The flag stays true while the profile screen loads. It is set back to false after a
            // successful load, when no profile is selected, and in the catch block.
            _menuStateFlow.value = _menuStateFlow.value.copy(isLoadingDismissible = true)
            try {
                // With no selected profile the coroutine returns early, so MeViewData keeps its
                // defaults apart from any lock flags set by the second coroutine.
                val previouslySelectedProfile =
                    profileRepository.getSelectedProfile().data ?: run {
                        _menuStateFlow.value = _menuStateFlow.value.copy(isLoadingDismissible = false)
                        return@launch
                    }

                val hasMultipleProfiles = profileRepository.hasMultipleProfiles()
                var blogPosts: List<BlogPostItem> = listOf()
                if (blogPosts.isEmpty()) {
                    // A failed blog-post request yields an empty list, so the rest of the screen
                    // still loads. On success, each item's index, imageURL, title and blogURL are
                    // mapped into a BlogPostItem.
                    blogPosts = when (val result = profileRepository.getBlogPosts()) {
                        is Error -> {
                            listOf()
                        }

                        is Resource.Success -> result.data.map {
                            BlogPostItem(
                                imageId = it.index,
                                imageUrl = it.imageURL,
                                blogTitle = it.title,
                                blogUrl = it.blogURL
                            )
                        }
                    }
                }
                // The selected profile is read a second time here. If it is null by now, the !!
                // throws and control goes to the catch block.
                val selectedProfile = profileRepository.getSelectedProfile().data!!
                // first() suspends until the user flow emits once, then stops collecting.
                val email = user.data.first().mailAddress
                _profileUiStateFlow.value = _profileUiStateFlow.value.copy(
                    profile = selectedProfile,
                    email = email,
                    currentStartWeekday = getStartWeekday(),
                    currentAppearance = getCurrentTheme(),
                    blogPost = blogPosts,
                    hasMultipleProfiles = hasMultipleProfiles
                )
                _menuStateFlow.value = _menuStateFlow.value.copy(isLoadingDismissible = false)
            } catch (e: Exception) {
                _menuStateFlow.value = _menuStateFlow.value.copy(isLoadingDismissible = false)
                e.printStackTrace()
                // Any exception from the steps above, including a failed email read, is published
                // through the inherited stateHolder.
                stateHolder.value = e
            }

        }

        viewModelScope.launch {
            // collect does not finish on its own, so this runs for the life of viewModelScope.
            // Each purchase-state emission rechecks both features, so the lock flags follow
            // purchase changes without reloading the screen.
            purchaseManager.purchaseState.collect {
                val isCalendarImportLocked = !configurationRepository.hasAccessToFeature(
                    FeatureTypeId.IntegrateCalendars
                )
                val isAddProfileLocked = !configurationRepository.hasAccessToFeature(
                    FeatureTypeId.AddNewProfile
                )
                _profileUiStateFlow.value = _profileUiStateFlow.value.copy(
                    isCalendarImportLocked = isCalendarImportLocked,
                    isAddProfileLocked = isAddProfileLocked
                )
            }
        }
    }

    private fun getCurrentTheme(): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // -1 is returned when the key was never written and falls to the system-theme label.
        // setDarkMode writes the same key, so the label follows the last mode stored there.
        return when (sharedPreferences.getInt("darkModeInt", -1)) {
            AppCompatDelegate.MODE_NIGHT_NO -> context.getString(R.string.Light)
            AppCompatDelegate.MODE_NIGHT_YES -> context.getString(R.string.Dark)
            else -> context.getString(R.string.Use_system_theme)
        }
    }

    private fun getStartWeekday(): String {
        // DayOfWeek.of accepts 1 (Monday) through 7 (Sunday) and throws DateTimeException for any
        // other stored value.
        val displayWeekday =
            DayOfWeek.of(preferenceWrapper.firstDayOfWeek).getDisplayName(TextStyle.FULL, Locale.getDefault())
        // The empty check guards first(), which throws on an empty string.
        return if (displayWeekday.isNotEmpty()) {
            // Locales with lowercase day names get a capital first letter, e.g. French "lundi"
            // becomes "Lundi", while English "Monday" is left unchanged.
            val firstLetter = displayWeekday.first().let {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            firstLetter + displayWeekday.substring(1)
        } else displayWeekday
    }

    suspend fun createProfile(profile: String) {
        // On success, the new profile becomes the shown one, hasMultipleProfiles is set to true
        // directly instead of being queried, and a ProfileCreated event is tracked.
        when (val result = profileRepository.createProfile(profile)) {
            is Error -> stateHolder.value = result.exception
            is Resource.Success -> {
                _profileUiStateFlow.value = _profileUiStateFlow.value.copy(
                    profile = result.data,
                    hasMultipleProfiles = true
                )
                trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ProfileCreated)
            }
        }
    }

    suspend fun deleteProfile(profile: TiimoProfile) {
        when (val result = profileRepository.deleteProfile(profile)) {
            is Error -> stateHolder.value = result.exception
            is Resource.Success -> {
                // After deletion the repository reports which profile is now selected. With none,
                // the screen shows an empty TiimoProfile() and hasMultipleProfiles keeps its old
                // value.
                val selectedProfile = profileRepository.getSelectedProfile().data
                if (selectedProfile == null) {
                    _profileUiStateFlow.value =
                        _profileUiStateFlow.value.copy(profile = TiimoProfile())
                } else {
                    // The refresh runs in a separate coroutine, so deleteProfile can return before
                    // the state shows the newly selected profile.
                    viewModelScope.launch {
                        val hasMultipleProfiles = profileRepository.hasMultipleProfiles()
                        _profileUiStateFlow.value = _profileUiStateFlow.value.copy(
                            profile = selectedProfile,
                            hasMultipleProfiles = hasMultipleProfiles
                        )
                    }
                }
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            // Only a successful deletion request leads to logout. On error the user stays signed
            // in and the exception goes to stateHolder.
            when (val result = userRepository.scheduleUserForDeletion()) {
                is Error -> stateHolder.value = result.exception
                is Resource.Success -> {
                    logout()
                }
            }
        }
    }

    suspend fun renameSelectedProfile(newName: String) {
        when (val result = profileRepository.setSelectedProfileName(newName)) {
            is Error -> stateHolder.value = result.exception
            is Resource.Success -> {
                // The shown profile keeps its id and other fields; only its name changes.
                _profileUiStateFlow.value = _profileUiStateFlow.value.copy(
                    profile = _profileUiStateFlow.value.profile.copy(name = newName)
                )
            }
        }
    }

    fun setFirstDayOfWeek(selectedDay: DayOfWeek) {
        viewModelScope.launch {
            // getValue stores 1 to 7, which is the range getStartWeekday reads back through
            // DayOfWeek.of.
            preferenceWrapper.firstDayOfWeek = selectedDay.getValue()
            _profileUiStateFlow.value = _profileUiStateFlow.value.copy(
                currentStartWeekday = getStartWeekday()
            )
        }
    }

    fun setDarkMode(mode: Int) {
        try {
            // The mode is stored under the key that getCurrentTheme reads. commit writes
            // synchronously before the night mode is applied, so the label recomputed below
            // reflects the new value.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("darkModeInt", mode)
            editor.commit()
            AppCompatDelegate.setDefaultNightMode(mode)
            _profileUiStateFlow.value = _profileUiStateFlow.value.copy(currentAppearance = getCurrentTheme())
        } catch (e: Exception) {
            stateHolder.value = e
        }
    }

    suspend fun updateEmail(newEmail: String): Boolean {
        // Error details are dropped; the caller only learns whether the update succeeded.
        return when (userRepository.updateUserEmail(newEmail)) {
            is Error -> false
            is Resource.Success -> true
        }
    }

    suspend fun selectProfile(selectedProfile: TiimoProfile) {
        // The repository selection comes first, then the UI state, then the send to the data
        // layer. If setSelectedProfile throws, neither of the later steps runs.
        profileRepository.setSelectedProfile(selectedProfile)
        _profileUiStateFlow.value = _profileUiStateFlow.value.copy(profile = selectedProfile)
        dataLayerHelper.sendSelectedProfileToDataLayer(selectedProfile)
    }

    /**
     * Sends the selected profile to the watch again.
     */
    fun syncProfile() {
        viewModelScope.launch {
            // Does nothing when no profile is selected.
            profileRepository.getSelectedProfile().data?.let { dataLayerHelper.sendSelectedProfileToDataLayer(it) }
        }
    }

    fun toggleMenu() {
        // Each call flips the flag, so two calls restore the original visibility.
        _menuStateFlow.value = _menuStateFlow.value.copy(
            showDeveloperLogin = !_menuStateFlow.value.showDeveloperLogin
        )
    }

    fun logout() {
        viewModelScope.launch {
            _menuStateFlow.value = _menuStateFlow.value.copy(
                isLoading = true
            )
            // Logout and sign-out run on the IO dispatcher. isLoading is cleared and goToLogin
            // set only when signOut invokes its callback.
            withContext(Dispatchers.IO) {
                // Local logout runs first, then sign-out. The menu leaves its loading state only
                // through the signOut callback.
                user.logout()
                userRepository.signOut {
                    // Once set, goToLogin stays true; nothing in this class resets it.
                    _menuStateFlow.value = _menuStateFlow.value.copy(
                        isLoading = false,
                        goToLogin = true
                    )
                }
            }
        }
    }

    companion object

}
