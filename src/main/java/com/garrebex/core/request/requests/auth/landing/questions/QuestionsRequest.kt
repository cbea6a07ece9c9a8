/*
 * Fetches the question set through Services.getQuestions, which takes no arguments, and yields it
 * as Questions.
 */
package com.garrebex.core.request.requests.auth.landing.questions

import com.garrebex.core.request.Request
import com.garrebex.core.request.Services
import retrofit2.Call

class QuestionsRequest(private val service: Services) : Request<Questions>() {

    override fun service(): Call<Questions> {
        return service.getQuestions()
    }
}
