/*
 * Lists the answer kinds a question can use, each carrying its own name as a string.
 */
package com.garrebex.core.webapi.dto.questiondto

enum class QuestionType(val type: String) {
    NumericSteps("NumericSteps"),
    Thumbs("Thumbs"),
    Smileys("Smileys"),
    Boolean("Boolean"),
    SingularAnswer("SingularAnswer"),
    MultipleAnswers("MultipleAnswers");
}
