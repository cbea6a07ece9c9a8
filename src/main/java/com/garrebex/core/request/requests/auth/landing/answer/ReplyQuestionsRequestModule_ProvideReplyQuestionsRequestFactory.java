package com.garrebex.core.request.requests.auth.landing.answer;

import com.garrebex.core.request.Services;

import fk.b_2;

import in.a_2;

/**
 * Supplies ReplyQuestionsRequest from Services, not from AuthorizationServices. Services is
 * provided with the authorization, user and user agent interceptors.
 */
public final class ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory implements a_2 {
  private final a_2 serviceProvider;

  @Override
  public ReplyQuestionsRequest get() {
    return provideReplyQuestionsRequest((Services) serviceProvider.get());
  }

  public ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory(
      a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory create(
      a_2 serviceProvider) {
    return new ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory(serviceProvider);
  }

  public static ReplyQuestionsRequest provideReplyQuestionsRequest(Services service) {
    return (ReplyQuestionsRequest) b_2.c(
        ReplyQuestionsRequestModule.INSTANCE.provideReplyQuestionsRequest(service));
  }
}
