/*
 * Keeps the minutes-before-pending setting in sync between preferenceWrapper and a Compose State
 * that the screen observes. It also records whether the Notification feature is locked, using a
 * coroutine started at construction.
 */
package com.garrebex.androidapp.ui.me.notifications

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.injection.viewmodels.NotificationScreenState
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import kotlinx.coroutines.launch

class NotificationPreferencesViewModel(
    private val preferenceWrapper: PreferenceWrapper,
    private val configurationRepository: ConfigurationRepository
) : TiimoViewModel() {

    private val minutesBeforePendingState = mutableStateOf(NotificationScreenState(preferenceWrapper.minutesBeforePending))
    val minutesBeforePending: State<NotificationScreenState> = minutesBeforePendingState

    /**
     * Stays false until the launched check completes, so early reads report the feature as
     * unlocked; as a plain field, its changes do not trigger recomposition.
     */
    private var featureLocked = false
    val isFeatureLocked: Boolean get() = featureLocked

    init {
        viewModelScope.launch {
            featureLocked = !configurationRepository.hasAccessToFeature(FeatureTypeId.Notification)
        }
    }

    fun setMinutesBeforePending(minutesBeforeStart: Int) {
        preferenceWrapper.minutesBeforePending = minutesBeforeStart
        // Persists the value first, then swaps in a copied state object so observers of
        // minutesBeforePending see the new value.
        minutesBeforePendingState.value = minutesBeforePendingState.value.copy(minutesBeforeStart)
    }
}
