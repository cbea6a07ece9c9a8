/*
 * Supplies InsertRoutineViewModel objects by asking its single ActivityRepository provider for a
 * value and giving it to ViewmodelModule.provideInsertRoutineViewModel each time get() runs.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideInsertRoutineViewModelFactory implements Provider<InsertRoutineViewModel> {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  public ViewmodelModule_ProvideInsertRoutineViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor with the same argument order, so callers can build the
   * factory without naming the constructor.
   */
  public static ViewmodelModule_ProvideInsertRoutineViewModelFactory create(
      ViewmodelModule module, Provider<ActivityRepository> activityRepositoryProvider) {
    return new ViewmodelModule_ProvideInsertRoutineViewModelFactory(module, activityRepositoryProvider);
  }

  public static InsertRoutineViewModel provideInsertRoutineViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository) {
    return Preconditions.checkNotNull(instance.provideInsertRoutineViewModel(activityRepository));
  }

  @Override
  public InsertRoutineViewModel get() {
    // No result is stored, so repeated calls re-run the module method with whatever the provider
    // returns at that moment.
    return provideInsertRoutineViewModel(module, activityRepositoryProvider.get());
  }
}
