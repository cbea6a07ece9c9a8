/*
 * Supplies a ReplyQuestionsRequest built by the ReplyQuestionsRequestModule singleton from the
 * shared Services object. get pulls Services from its provider on every call and hands it to the
 * static provideReplyQuestionsRequest, which rejects a null module result.
 */
package com.garrebex.core.request.requests.auth.landing.answer;

import com.garrebex.core.request.Services;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory implements Factory<ReplyQuestionsRequest> {
  /**
   * Must yield Services, because any other type makes the cast in get throw ClassCastException.
   */
  private final Provider serviceProvider;

  @Override
  public ReplyQuestionsRequest get() {
    return provideReplyQuestionsRequest((Services) serviceProvider.get());
  }

  public ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory create(
      Provider serviceProvider) {
    return new ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory(serviceProvider);
  }

  public static ReplyQuestionsRequest provideReplyQuestionsRequest(Services service) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return (ReplyQuestionsRequest) Preconditions.checkNotNullFromProvides(
        ReplyQuestionsRequestModule.INSTANCE.provideReplyQuestionsRequest(service));
  }
}
