/*
 * Sends the Replies held in reply through Services.answerQuestions and expects a list of
 * ActivityDto back.
 */
package com.garrebex.core.request.requests.auth.landing.answer

import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.request.Request
import com.garrebex.core.request.Services
import retrofit2.Call

class ReplyQuestionsRequest(private val service: Services)
    : Request<List<ActivityDto>>() {

    /**
     * Must be set before service() runs, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reply: Replies

    override fun service(): Call<List<ActivityDto>> {
        return service.answerQuestions(reply)
    }
}
