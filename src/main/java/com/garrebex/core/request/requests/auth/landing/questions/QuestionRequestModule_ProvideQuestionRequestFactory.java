package com.garrebex.core.request.requests.auth.landing.questions;

import com.garrebex.core.request.Services;

import fk.b_2;

import in.a_2;

/**
 * Supplies QuestionsRequest from Services, the same source as ReplyQuestionsRequest. The login and
 * logout requests use AuthorizationServices instead.
 */
public final class QuestionRequestModule_ProvideQuestionRequestFactory implements a_2 {
  private final a_2 serviceProvider;

  @Override
  public QuestionsRequest get() {
    return provideQuestionRequest((Services) serviceProvider.get());
  }

  public QuestionRequestModule_ProvideQuestionRequestFactory(a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static QuestionRequestModule_ProvideQuestionRequestFactory create(
      a_2 serviceProvider) {
    return new QuestionRequestModule_ProvideQuestionRequestFactory(serviceProvider);
  }

  /**
   * The module result passes through b_2.c before the cast to QuestionsRequest.
   */
  public static QuestionsRequest provideQuestionRequest(Services service) {
    return (QuestionsRequest) b_2.c(
        QuestionRequestModule.INSTANCE.provideQuestionRequest(service));
  }
}
