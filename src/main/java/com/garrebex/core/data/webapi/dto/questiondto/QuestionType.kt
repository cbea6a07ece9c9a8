/*
 * Lists the question kinds; each constant's type string equals its own name.
 */
package com.garrebex.core.data.webapi.dto.questiondto

enum class QuestionType(val type: String) {
  NumericSteps("NumericSteps"),
  Thumbs("Thumbs"),
  Smileys("Smileys"),
  Boolean("Boolean"),
  SingularAnswer("SingularAnswer"),
  MultipleAnswers("MultipleAnswers")
}
