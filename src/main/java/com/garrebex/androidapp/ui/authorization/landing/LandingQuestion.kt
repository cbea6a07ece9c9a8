/*
 * Holds one questionnaire question for the landing flow, with each response mapped to whether it
 * is currently selected.
 */
package com.garrebex.androidapp.ui.authorization.landing

data class LandingQuestion(
    val id: String,
    val title: String,
    val description: String,
    val responses: Map<Response, Boolean>,
    val canAnswerMultiple: Boolean,
    val image: Int
) {
    data class Response(
        val id: String, val text: String,
    )
}
