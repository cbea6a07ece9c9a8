/*
 * Holds the answers to one question set, where each reply pairs a dimension id with the chosen
 * response option ids.
 */
package com.garrebex.core.request.requests.auth.landing.answer

import org.threeten.bp.LocalDateTime

data class Replies constructor(
    val questionSetId: String,
    val dateTime: LocalDateTime,
    val replies: List<Reply>,
) {

    data class Reply constructor(
        val dimensionId: String,
        val responseOptionsIds: List<String>,
    )
}
