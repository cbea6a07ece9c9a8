/*
 * Fetches the onboarding questions and submits the user's answers. After a submission that returns
 * data, it stores the returned premade activities in preferences and sends an OnboardingComplete
 * event with every chosen option id. Preferences come lazily from a Hilt entry point on the
 * singleton component rather than through the constructor.
 */
package com.garrebex.core.repository

import android.content.Context
import com.garrebex.core.Result
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.request.requests.auth.landing.answer.Replies
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequest
import com.garrebex.core.request.requests.auth.landing.questions.QuestionsRequest
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.withTimeout
import dagger.hilt.EntryPoints
import com.garrebex.core.data.webapi.dto.ActivityDto

class LandingRepository (
    private val questions: QuestionsRequest,
    private val answer: ReplyQuestionsRequest,
    private val track: TrackingRepository,
    private val context: Context,
) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LandingRepositoryEntryPoint {
        fun preferences() : PreferenceWrapper
    }

    /**
     * Resolved on first access, which happens the first time an answer is tracked. The context
     * must be one from which Hilt can reach the singleton component.
     */
    private val preferences: PreferenceWrapper by lazy {
        EntryPoints.get(context, LandingRepositoryEntryPoint::class.java).preferences()
    }

    suspend fun answer(reply: Replies): Result<Unit> = answer.run {
        // The reply must be set on the request object before doRequest, because the request reads
        // it from this field rather than as an argument.
        this.reply = reply
        when (val result = doRequest()) {
            // A failure that still carries data is handled like a success
            is Result.Failure -> if (result.data != null) {
                // 10000 is passed to withTimeout, so storing and tracking must finish within 10
                // seconds.
                Result { trackFailedAnswer(10000, result, reply) }
            } else {
                // With no data there is nothing to store, so no tracking happens and the original
                // failure is wrapped and returned.
                Result.Failure(result, data = null)
            }
            is Result.Success -> Result { trackSuccessfulAnswer(10000, result.data, reply) }
        }
    }

    private suspend fun trackFailedAnswer(timeout: Long, failure: Result.Failure<*>, reply: Replies){
        withTimeout(timeout) {
            this@LandingRepository.preferences.setPremadeActivities(
                failure.data as List<ActivityDto>)
            // Flattens the option ids of every reply in order. For example, replies with ["a","b"]
            // and ["c"] give ["a","b","c"].
            val replies = mutableListOf<String>().apply {
                reply.replies.forEach { reply ->
                    addAll(reply.responseOptionsIds)
                }
            }
            track.trackEvent(TrackingEvent.FeatureInteractedEvent.OnboardingComplete(replies))
        }
    }

    /**
     * Mirrors trackFailedAnswer, but takes the activities straight from the successful result.
     */
    private suspend fun trackSuccessfulAnswer(timeout: Long, activities: List<ActivityDto>, reply: Replies) {
        withTimeout(timeout) {
            preferences.setPremadeActivities(activities)
            val replies = mutableListOf<String>().apply {
                reply.replies.forEach { reply ->
                    addAll(reply.responseOptionsIds)
                }
            }
            track.trackEvent(TrackingEvent.FeatureInteractedEvent.OnboardingComplete(replies))
        }

    }

    /**
     * Returns the questions request's result as is, without tracking or storing anything.
     */
    suspend fun questions() = questions.doRequest()
}
