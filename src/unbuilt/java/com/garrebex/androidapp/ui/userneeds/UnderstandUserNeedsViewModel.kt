/*
 * Runs a short onboarding questionnaire of MAX_STEPS questions. loadQuestionSet shows the first
 * question, each onNextClicked stores the current reply and moves to the next step, and the last
 * step calls completeOnboarding. The current question, title, description, button label and
 * enabled flag are exposed as LiveData. QuestionItem reports selection changes back through
 * onItemsSelectedChanged, which switches the label and enables Continue. On completion the replies
 * go to the web service, the chosen option ids go to tracking and preferences, and a one-shot
 * Finished event is posted.
 */
package com.garrebex.androidapp.ui.userneeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.questiondto.QuestionDto
import com.garrebex.core.data.webapi.dto.questiondto.QuestionSetDto
import com.garrebex.core.data.webapi.dto.questiondto.RepliesDto
import com.garrebex.core.data.webapi.dto.questiondto.ReplyDto
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.livedata.Event
import ku.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnderstandUserNeedsViewModel(
    private val trackingRepository: TrackingRepository,
    private val preferenceWrapper: PreferenceWrapper,
    private val webService: WebService,
) : TiimoViewModel(), QuestionItem.Listener {

    sealed class ViewEvent {
        object Finished : ViewEvent()
    }

    private val eventsData = MutableLiveData<Event<ViewEvent>>()
    /**
     * The step is 1-based and starts at 1; the question shown for a step is at index step - 1.
     */
    private val stepData = MutableLiveData<Int?>(1)
    private val titleData = MutableLiveData<String?>("")
    private val descriptionData = MutableLiveData<String?>("")
    private val continueLabelData = MutableLiveData(com.garrebex.androidapp.R.string.Select_an_answer)
    private val questionItemData = MutableLiveData<QuestionItem>()
    private val continueEnabledData = MutableLiveData<Boolean>()
    /**
     * Replies are keyed by dimensionId, so a later reply for the same dimension replaces the
     * earlier one. Insertion order decides the order of the submitted list.
     */
    private val answers = LinkedHashMap<String, ReplyDto>()
    /**
     * completeOnboarding clears this, which stops the step-2 QuestionGoal page view from being
     * tracked again.
     */
    private var onboardingInProgress = true

    private var questionSet: QuestionSetDto? = null
    private var currentQuestion: QuestionDto? = null

    val questionItem: LiveData<QuestionItem>
        get() = questionItemData

    val continueEnabled: LiveData<Boolean>
        get() = continueEnabledData

    val continueLabel: LiveData<Int>
        get() = continueLabelData

    val description: LiveData<String?>
        get() = descriptionData

    val events: MutableLiveData<Event<ViewEvent>>
        get() = eventsData

    val step: LiveData<Int?>
        get() = stepData

    val title: LiveData<String?>
        get() = titleData

    fun onNextClicked() {
        questionItem.value?.let {
            val reply = it.reply()
            // A null dimensionId is stored under the empty key, so all such replies share one
            // slot.
            answers[reply.dimensionId ?: ""] = reply
        }
        val currentStep = stepData.value
        // At the last step the step is not advanced, and onboarding completes instead.
        when (currentStep) {
            MAX_STEPS -> completeOnboarding()
            else -> stepData.value = currentStep?.plus(1)
        }
        viewModelScope.launch(Dispatchers.IO) {
            stepData.value?.let {
                // For example, moving from step 1 to step 2 loads questions[1].
                currentQuestion = questionSet?.questions?.get(it - 1)
            }
            currentQuestion?.let {
                // The second argument is true only while on step 1.
                questionItemData.postValue(QuestionItem(it, step.value == 1, this@UnderstandUserNeedsViewModel))
                titleData.postValue(it.title)
                descriptionData.postValue(it.description)
            }
            // Continue stays disabled for each newly shown question until onItemsSelectedChanged
            // reports a selection.
            continueEnabledData.postValue(false)
            when (stepData.value) {
                1 -> continueLabelData.postValue(com.garrebex.androidapp.R.string.Select_an_answer)
                2 -> {
                    continueLabelData.postValue(com.garrebex.androidapp.R.string.Pick_one)
                    if (onboardingInProgress) {
                        withContext(Dispatchers.IO) {
                            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.QuestionGoal)
                        }
                    }
                }

            }
        }

    }

    fun trackRelatePage() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.QuestionRelate)
        }
    }

    fun loadQuestionSet(questionSetDto: QuestionSetDto) {
        questionSet = questionSetDto
        // Only the first question is shown here, and onNextClicked shows the later ones. If the
        // set has no questions, nothing is posted and the title and description keep their
        // previous values.
        currentQuestion = questionSetDto.questions?.firstOrNull()

        currentQuestion?.let {
            questionItemData.postValue(QuestionItem(it, step.value == 1, this))
            titleData.postValue(it.title)
            descriptionData.postValue(it.description)
        }
    }

    fun completeOnboarding() {
        // The third argument holds the stored replies in the order they were first answered.
        submitAnswers(
            RepliesDto(
                questionSet?.questionSetId,
                h_2.I(),
                answers.values.toList()
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            val responseOptionsIds = ArrayList<String>()
            for (answer in answers.values) {
                responseOptionsIds.addAll(answer.responseOptionsIds)
            }
            trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.OnboardingComplete(responseOptionsIds))
        }
        onboardingInProgress = false
        val answerIds = ArrayList<String>()
        // Unlike the tracked list, null option ids are dropped before the ids are saved to
        // preferences.
        answers.values.forEach { answers ->
            answerIds.addAll(answers.responseOptionsIds.filterNotNull())
        }
        preferenceWrapper.userNeedsAnswers = answerIds
        eventsData.postValue(Event(ViewEvent.Finished))
    }

    private fun submitAnswers(questionsReplyDto: RepliesDto) {
        // This runs on the scope's default dispatcher. A failure is passed to error() instead of
        // being thrown, and the saved premade activities are left unchanged.
        viewModelScope.launch {
            try {
                val allPrimitivesDto = webService.postSignupAnswers(questionsReplyDto)
                preferenceWrapper.premadeActivities = allPrimitivesDto
            } catch (throwable: Exception) {
                error().postValue(throwable)
            }
        }
    }


    override fun onItemsSelectedChanged(anyItemsSelected: Boolean) {
        // For example, deselecting everything on step 2 restores Pick_one and disables Continue,
        // while on other steps the label is left as it is.
        if (anyItemsSelected) continueLabelData.postValue(R.string.Continue)
        else when (stepData.value) {
            1 -> continueLabelData.postValue(com.garrebex.androidapp.R.string.Select_an_answer)
            2 -> continueLabelData.postValue(com.garrebex.androidapp.R.string.Pick_one)
        }
        continueEnabledData.postValue(anyItemsSelected)
    }


    companion object {
        /**
         * This is also the step at which onNextClicked completes onboarding instead of advancing.
         */
        private const val MAX_STEPS = 2
    }

}
