/*
 * Builds a QuestionViewModel through ViewmodelModule.provideQuestionViewModel from a WebService
 * and a ProfileRepository, each held behind its own provider. The constructor or create stores the
 * module and both providers. get() later resolves the providers and routes the results through the
 * static method.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.webapi.WebService;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideQuestionViewModelFactory implements Provider {
  private final ViewmodelModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ViewmodelModule_ProvideQuestionViewModelFactory(ViewmodelModule module,
      Provider<WebService> webServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static ViewmodelModule_ProvideQuestionViewModelFactory create(ViewmodelModule module,
      Provider<WebService> webServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ViewmodelModule_ProvideQuestionViewModelFactory(module, webServiceProvider, profileRepositoryProvider);
  }

  public static QuestionViewModel provideQuestionViewModel(ViewmodelModule instance,
      WebService webService, ProfileRepository profileRepository) {
    // The web service goes first and the profile repository second, matching the parameter order
    // of the module method.
    return Preconditions.checkNotNull(instance.provideQuestionViewModel(webService, profileRepository));
  }

  @Override
  public QuestionViewModel get() {
    // Java evaluates these arguments left to right, so on each call the WebService provider is
    // queried before the ProfileRepository provider.
    return provideQuestionViewModel(module, webServiceProvider.get(), profileRepositoryProvider.get());
  }
}
