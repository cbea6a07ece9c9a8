package com.garrebex.core.request.requests.auth.landing.answer

import bs.h_2

/**
 * Sent by ReplyQuestionsRequest; dateTime is required here, unlike questionDateTime in Questions.
 */
data class Replies constructor(
    val questionSetId: String,
    val dateTime: h_2,
    val replies: List<Reply>,
) {

    data class Reply constructor(
        val dimensionId: String,
        val responseOptionsIds: List<String>,
    )
}
