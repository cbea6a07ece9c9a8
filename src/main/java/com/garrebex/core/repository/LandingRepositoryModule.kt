/*
 * Builds a LandingRepository from the question and reply requests, a tracking repository and an
 * Android context, passing each argument unchanged to its constructor.
 */
package com.garrebex.core.repository

import android.content.Context
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequest
import com.garrebex.core.request.requests.auth.landing.questions.QuestionsRequest

object LandingRepositoryModule {

    /**
     * Each call constructs a new LandingRepository, since the object stores no instance to reuse.
     */
    fun provideLandingRepository(
        questionsRequest: QuestionsRequest,
        replyQuestionsRequest: ReplyQuestionsRequest,
        tracking: TrackingRepository,
        context: Context
    ): LandingRepository {
        return LandingRepository(questionsRequest, replyQuestionsRequest, tracking, context)
    }
}
