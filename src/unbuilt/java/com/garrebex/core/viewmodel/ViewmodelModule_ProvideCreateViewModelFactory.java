/*
 * Obtains CreateActivityViewModel objects from a ViewmodelModule given an activity repository. The
 * module and one a_2 field are stored at construction. Each get() call fetches the repository and
 * passes it, with the module, to the static provideCreateViewModel, which calls the module's
 * provideCreateViewModel and returns the result passed through c_2.e.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.viewmodel.activityform.CreateActivityViewModel;

import tg.a_2;

import zf.c_2;

public final class ViewmodelModule_ProvideCreateViewModelFactory implements a_2<CreateActivityViewModel> {
  private final ViewmodelModule module;

  private final a_2<ActivityRepository> activityRepositoryProvider;

  public ViewmodelModule_ProvideCreateViewModelFactory(ViewmodelModule module,
      a_2<ActivityRepository> activityRepositoryProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  @Override
  public CreateActivityViewModel get() {
    return provideCreateViewModel(module, activityRepositoryProvider.get());
  }

  public static ViewmodelModule_ProvideCreateViewModelFactory create(ViewmodelModule module,
      a_2<ActivityRepository> activityRepositoryProvider) {
    return new ViewmodelModule_ProvideCreateViewModelFactory(module, activityRepositoryProvider);
  }

  public static CreateActivityViewModel provideCreateViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository) {
    return c_2.e(instance.provideCreateViewModel(activityRepository));
  }
}
