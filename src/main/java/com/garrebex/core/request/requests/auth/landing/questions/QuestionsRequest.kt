package com.garrebex.core.request.requests.auth.landing.questions

import com.garrebex.core.request.Request
import com.garrebex.core.request.Services
import gs.b_2

class QuestionsRequest(private val service: Services) : Request<Questions>() {

    /**
     * Takes no input; the service alone decides which questions come back.
     */
    override fun service(): b_2<Questions> {
        return service.getQuestions()
    }
}
