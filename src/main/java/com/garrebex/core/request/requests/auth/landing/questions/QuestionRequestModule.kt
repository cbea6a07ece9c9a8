/*
 * Builds a new QuestionsRequest around the given Services on every call.
 */
package com.garrebex.core.request.requests.auth.landing.questions

import com.garrebex.core.request.Services

object QuestionRequestModule {

    fun provideQuestionRequest(service: Services): QuestionsRequest = QuestionsRequest(service)
}
