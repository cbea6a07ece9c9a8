/*
 * Holds the message preference switches as Compose state and passes each change on to the tracking
 * repository. The UI reads uiState and calls the handlers bundled in subscriptionToggles. Each
 * handler first rewrites the state so the switch moves at once, then runs the repository work in a
 * coroutine in viewModelScope. loadSubscriptionStatus replaces the whole state with what the
 * repository reports, so calling it after a toggle overwrites any local edits.
 */
package com.garrebex.androidapp.ui.me.messagepreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.domain.repositories.tracking.SubscriptionGroups
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import preferences.SubscriptionPreferencesState
import preferences.SubscriptionToggles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagePreferencesViewModel(
    private val trackingRepository: TrackingRepository,
) : TiimoViewModel() {

    /**
     * The private handlers are exposed as function references, so the UI can change switches only
     * through these handlers and never writes _uiState directly.
     */
    val subscriptionToggles = SubscriptionToggles(
        setAllMessagesEnabled = ::onSendMessagesToggled,
        setNewsletterEnabled = ::onNewsletterToggled,
        setAppUpdatesEnabled = ::onAppUpdatesToggled,
        setOffersEnabled = ::onOffersToggled,
    )

    private val _uiState: MutableState<SubscriptionPreferencesState> = mutableStateOf(
        SubscriptionPreferencesState(),
    )

    val uiState: State<SubscriptionPreferencesState> = _uiState

    private fun onSendMessagesToggled(isEnabled: Boolean) {
        // The UI state is updated right away, before the repository calls run
        _uiState.value = if (isEnabled) {
            SubscriptionPreferencesState(
                allMessagesEnabled = true,
                newsletterEnabled = true,
                appUpdatesEnabled = true,
                offersEnabled = true,
            )
        } else {
            // Turning the master switch off falls back to the default-constructed state instead of
            // clearing each field one by one.
            SubscriptionPreferencesState()
        }
        viewModelScope.launch {
            trackingRepository.toggleEmailSubscription(isEnabled)
            trackingRepository.enableAllSubscriptionGroups()
        }
    }

    private fun onNewsletterToggled(isEnabled: Boolean) {
        viewModelScope.launch {
            // Changing one group also turns on allMessagesEnabled and leaves the other groups as
            // they were. For example, switching the newsletter on from the default state shows the
            // master switch and the newsletter on, with the other groups unchanged.
            _uiState.value = _uiState.value.copy(
                allMessagesEnabled = true,
                newsletterEnabled = isEnabled,
            )
            // Only the repository call moves to the IO dispatcher. The state write above stays on
            // the main dispatcher that viewModelScope uses.
            withContext(Dispatchers.IO) {
                trackingRepository.toggleSubscriptionGroup("ac320c35-8a19-4278-ad33-3d46c3f37d79", isEnabled)
            }
        }
    }

    private fun onAppUpdatesToggled(isEnabled: Boolean) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                allMessagesEnabled = true,
                appUpdatesEnabled = isEnabled,
            )
            withContext(Dispatchers.IO) {
                trackingRepository.toggleSubscriptionGroup("87b2412a-1b24-4b85-a69d-b7d042e0a5ed", isEnabled)
            }
        }
    }

    private fun onOffersToggled(isEnabled: Boolean) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                allMessagesEnabled = true,
                offersEnabled = isEnabled,
            )
            withContext(Dispatchers.IO) {
                trackingRepository.toggleSubscriptionGroup("87b85045-0060-4e9d-800a-3c19369adc4e", isEnabled)
            }
        }
    }

    fun loadSubscriptionStatus() {
        viewModelScope.launch {
            // If data is null, the current state is left as it is, so a failed load keeps whatever
            // the switches already showed.
            trackingRepository.getSubscriptionGroups().data?.let { data ->
                val isOptedIn = data.subscriptionStatus == SubscriptionGroups.SubscriptionStatus.OptedIn

                // Each group flag is ANDed with the opt-in status. A user subscribed to offers
                // whose status is not OptedIn sees both the offers switch and the master switch
                // off.
                _uiState.value = SubscriptionPreferencesState(
                    allMessagesEnabled = isOptedIn,
                    newsletterEnabled = data.isSubscribedToNewsletter() && isOptedIn,
                    appUpdatesEnabled = data.isSubscribedToAppUpdates() && isOptedIn,
                    offersEnabled = data.isSubscribedToOffers() && isOptedIn,
                )
            }
        }
    }
}
