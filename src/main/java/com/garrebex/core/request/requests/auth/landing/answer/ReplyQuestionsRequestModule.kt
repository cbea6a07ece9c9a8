/*
 * Builds a new ReplyQuestionsRequest around the given Services on every call, with no caching.
 */
package com.garrebex.core.request.requests.auth.landing.answer

import com.garrebex.core.request.Services

object ReplyQuestionsRequestModule {

    fun provideReplyQuestionsRequest(service: Services): ReplyQuestionsRequest = ReplyQuestionsRequest(service)
}
