/*
 * Loads an onboarding question set, collects the replies the user gives and picks which question
 * to show next from those replies. getOnboardingQuestions must succeed first: until then
 * postOnboardingAnswers returns without sending, and getNextQuestion finds no questions. Replies
 * build up in one list that is sent whole, with the set's id and a timestamp.
 */
package com.garrebex.core.viewmodel

import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.dto.questiondto.QuestionDto
import com.garrebex.core.webapi.dto.questiondto.QuestionSetDto
import com.garrebex.core.webapi.dto.questiondto.RepliesDto
import com.garrebex.core.webapi.dto.questiondto.ReplyDto

import java.io.EOFException

import jk.h_2

import rk.a_2

class QuestionViewModel(
    private val webService: WebService,
    private val profileRepo: ProfileRepository
) : TiimoViewModel() {

    private var questionSet: QuestionSetDto? = null
    private var questions: List<QuestionDto> = emptyList()
    private val answers = ArrayList<ReplyDto>()

    /**
     * On any exception the error is passed to a_2.c and null is returned, and a set loaded earlier
     * stays stored.
     */
    suspend fun getOnboardingQuestions(): QuestionSetDto? {
        return try {
            webService.getIntroQuestions().also {
                questionSet = it
                // A null question list is stored as empty, so getNextQuestion then returns null.
                questions = it.questions ?: emptyList()
            }
        } catch (e: Exception) {
            a_2.c(e)
            null
        }
    }

    suspend fun postOnboardingAnswers(profileId: String) {
        val questionSet = questionSet ?: return
        try {
            val timestamp = h_2.Q()
            // Only EOFException is caught here; any other failure reaches the caller.
            webService.postQuestionAnswers(
                profileId,
                RepliesDto(questionSet.questionSetId, timestamp, answers)
            )
        } catch (e: EOFException) {
            // EOFException is deliberately ignored.
        }
    }

    fun setQuestionAnswer(replyDto: ReplyDto) {
        // Duplicates are not checked, so a second reply for the same dimension is kept and sent as
        // well.
        answers.add(replyDto)
    }

    // First unanswered question whose condition, if any, matches a chosen response.
    fun getNextQuestion(): QuestionDto? {
        // Replies with a null dimensionId mark no question as answered.
        val answeredQuestionIds = answers.mapNotNull { it.dimensionId }
        val answersIds = answers.flatMap { it.responseOptionsIds }.distinct()
        return questions.firstOrNull {
            // Questions are checked in list order. For example, a question conditional on "r1" is
            // skipped while only "r2" has been chosen, even though it is unanswered.
            !answeredQuestionIds.contains(it.dimensionId) &&
                    (it.conditionalResponseId == null || answersIds.contains(it.conditionalResponseId))
        }
    }
}
