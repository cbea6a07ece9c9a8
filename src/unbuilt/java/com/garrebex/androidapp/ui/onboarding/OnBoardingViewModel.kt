/*
 * Runs the onboarding screen: a pager that auto-advances through indices 0 to 2, an early fetch of
 * the signup questions, and the continue flow. The pager callback restarts the timer on user
 * interaction. loadOfferings shows loading, retries the fetch if needed, queries purchases and
 * sends ShowQuestions; onContinueClicked sends NextStep; both reach the fragment through events.
 */
package com.garrebex.androidapp.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.questiondto.QuestionSetDto
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.livedata.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnBoardingViewModel(
    private val webService: WebService,
    private val purchaseManager: PurchaseManager,
    private val trackingRepository: TrackingRepository
) : TiimoViewModel() {

    private companion object

    sealed class ViewEvent {
        object NextStep : ViewEvent()
        class ShowQuestions(val questions: QuestionSetDto) : ViewEvent()
    }

    /**
     * The running timer, kept so each restart cancels it and only one timer runs.
     */
    private var onboardingJob: Job? = null

    private val eventLiveData = MutableLiveData<Event<ViewEvent>>()
    val events: LiveData<Event<ViewEvent>> = eventLiveData

    private val pageIndex = MutableLiveData(0)
    val pageIndexLiveData: LiveData<Int> = pageIndex

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    /**
     * Null until a fetch succeeds.
     */
    private var questionSet: QuestionSetDto? = null

    init {
        viewModelScope.launch {
            fetchQuestionSet()
        }
        startPageTimer()
    }

    private suspend fun fetchQuestionSet() {
        try {
            questionSet = webService.getSignupQuestions()
        } catch (e: Exception) {
            // Questions stay unset and are fetched again in loadOfferings
        }
    }

    private fun startPageTimer() {
        // Cancelling first also means every restart waits a full delay again.
        onboardingJob?.cancel()
        onboardingJob = viewModelScope.launch {
            while (true) {
                // First page is on for a bit longer time
                if (pageIndexLiveData.value == 0) {
                    // Page 0 shows for 3.4 s and pages 1 and 2 for 3 s each, so one cycle takes
                    // 9.4 s.
                    delay(3400)
                } else {
                    delay(3000)
                }

                pageIndex.value = when (pageIndex.value) {
                    // Wraps after the last page, so the index runs 0, 1, 2, 0.
                    2 -> 0
                    else -> pageIndex.value?.plus(1)
                }
            }
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            startPageTimer()
        }

        override fun onPageSelected(position: Int) {
            // Keeps the index on the page the user picked, so the next tick advances from there.
            pageIndex.value = position
            startPageTimer()
        }
    }

    fun onContinueClicked() {
        eventLiveData.value = Event(ViewEvent.NextStep)
    }

    fun loadOfferings() {
        viewModelScope.launch {
            // Both calls below catch their exceptions, so a failure still clears loading.
            loadingState.value = true

            if (questionSet == null) {
                fetchQuestionSet()
            }

            try {
                purchaseManager.getOfferings()
                purchaseManager.isEligibleForFreeTrial()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            loadingState.value = false

            // If the questions still could not be fetched, loading ends with no event and the
            // screen stays.
            questionSet?.let { questionSet ->
                eventLiveData.value = Event(ViewEvent.ShowQuestions(questionSet))
            }
        }
    }

    fun trackLandingView() {
        // Runs the tracking call on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.Landing)
        }
    }
}
