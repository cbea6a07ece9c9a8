/*
 * Produces a RefreshDataViewModel by passing an ActivityRepository to
 * ViewmodelModule.provideRefreshDataViewModel. Wiring code calls create once with the module and
 * the repository provider. Each later get() fetches a repository from that provider and delegates
 * to the static helper.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideRefreshDataViewModelFactory implements Provider {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  public ViewmodelModule_ProvideRefreshDataViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  public static ViewmodelModule_ProvideRefreshDataViewModelFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider) {
    return new ViewmodelModule_ProvideRefreshDataViewModelFactory(module, activityRepositoryProvider);
  }

  /**
   * Can be called without a factory instance when the module and the repository are already at
   * hand; the module's return value goes through Preconditions.checkNotNull.
   */
  public static RefreshDataViewModel provideRefreshDataViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository) {
    return Preconditions.checkNotNull(instance.provideRefreshDataViewModel(activityRepository));
  }

  @Override
  public RefreshDataViewModel get() {
    return provideRefreshDataViewModel(module, activityRepositoryProvider.get());
  }
}
