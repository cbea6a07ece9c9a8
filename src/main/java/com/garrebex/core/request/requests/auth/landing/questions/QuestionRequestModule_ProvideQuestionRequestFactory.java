/*
 * Supplies a QuestionsRequest from the QuestionRequestModule singleton, built on the same Services
 * type that the reply-questions factory uses. get reads Services from the provider each time and
 * forwards it to the static provideQuestionRequest. That static method can also be called directly
 * when a Services object is already at hand.
 */
package com.garrebex.core.request.requests.auth.landing.questions;

import com.garrebex.core.request.Services;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuestionRequestModule_ProvideQuestionRequestFactory implements Factory<QuestionsRequest> {
  /**
   * This raw provider is cast to Services in get, so a provider of another type fails there with
   * ClassCastException.
   */
  private final Provider serviceProvider;

  @Override
  public QuestionsRequest get() {
    // No instance is kept, so each call reaches the provider and the module again.
    return provideQuestionRequest((Services) serviceProvider.get());
  }

  public QuestionRequestModule_ProvideQuestionRequestFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static QuestionRequestModule_ProvideQuestionRequestFactory create(
      Provider serviceProvider) {
    return new QuestionRequestModule_ProvideQuestionRequestFactory(serviceProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before the cast to QuestionsRequest.
   */
  public static QuestionsRequest provideQuestionRequest(Services service) {
    return (QuestionsRequest) Preconditions.checkNotNullFromProvides(
        QuestionRequestModule.INSTANCE.provideQuestionRequest(service));
  }
}
