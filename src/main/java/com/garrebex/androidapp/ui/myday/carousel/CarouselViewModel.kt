/*
 * Keeps the carousel's card list in step with the repository. One coroutine turns each emitted
 * CarouselData into a filtered card list on the UI state. Another watches today's remaining
 * start-anytime activities and, on the first non-empty list, passes the Activity page to the
 * repository. selectType and onPermissionStatusChanged write through dataStore.update, whose flow
 * then feeds back into updateFilter.
 */
package com.garrebex.androidapp.ui.myday.carousel

import androidx.lifecycle.viewModelScope
import app.carousel.CarouselViewData
import app.carousel.OnboardingItems
import app.carousel.OnboardingPage
import carousel.CarouselData
import carousel.CarouselRepository
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.garrebex.core.domain.repositories.ActivityRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import subscription.BaseViewModel

class CarouselViewModel(
    private val dataStore: CarouselRepository,
    private val activityRepository: ActivityRepository,
) : BaseViewModel<CarouselViewData>(CarouselViewData()) {

    init {
        viewModelScope.launch {
            dataStore.dataFlow.collect {
                // Null emissions are skipped, so the current cards stay as they are.
                it?.let { updateFilter(it) }

            }
        }

        viewModelScope.launch {
            activityRepository.getRemainingStartAnytimeActivitiesForTodayAsFlow().collect {
                // Empty lists are ignored, so observation continues until at least one activity
                // appears.
                it.takeIf { it.isNotEmpty() }?.let {
                    selectType(OnboardingPage.Activity)
                    // Once an activity exists, stop observing
                    this.cancel()
                }
            }
        }


    }

    private suspend fun updateFilter(data: CarouselData) {
        val types = mutableListOf<OnboardingPage>().apply {
            if (data.showActivitiesCard) add(OnboardingPage.Activity)
            if (data.showCalendarsCard) add(OnboardingPage.Calendar)
            if (data.showNotificationsCard) add(OnboardingPage.Notification)
            if (data.showPlansCard) add(OnboardingPage.Plan)
            if (data.showWidgetsCard) add(OnboardingPage.Widgets)
        }

        val state = uiStateFlow
        // Cards keep the order of OnboardingItems.items, not the order of the flags; with only the
        // calendar and widget flags set, just the items of those two types remain.
        state.value = state.value.copy(cards = OnboardingItems.items.filter { card ->
            types.any { it == card.type }
        })
    }

    fun selectType(type: OnboardingPage) {
        viewModelScope.launch {
            dataStore.update(type)
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    fun onPermissionStatusChanged(permissionStatus: PermissionStatus) {
        viewModelScope.launch {
            // A denied status launches nothing further, so the repository is left unchanged.
            if (permissionStatus.isGranted) {
                dataStore.update(OnboardingPage.Notification)

            }
        }


    }
}
