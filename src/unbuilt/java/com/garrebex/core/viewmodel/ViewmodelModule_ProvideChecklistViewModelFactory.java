/*
 * Obtains ChecklistViewModel objects from a ViewmodelModule using an activity repository and a
 * DataLayerHelper. The constructor and create store the module and two a_2 fields. Each get() call
 * fetches both values and passes them, with the module, to the static provideChecklistViewModel,
 * which calls the module's provideChecklistViewModel and returns the result passed through c_2.e.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.a_2;

import zf.c_2;

public final class ViewmodelModule_ProvideChecklistViewModelFactory implements a_2<ChecklistViewModel> {
  private final ViewmodelModule module;

  private final a_2<ActivityRepository> activityRepositoryProvider;

  private final a_2<DataLayerHelper> dataLayerHelperProvider;

  public ViewmodelModule_ProvideChecklistViewModelFactory(ViewmodelModule module,
      a_2<ActivityRepository> activityRepositoryProvider,
      a_2<DataLayerHelper> dataLayerHelperProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  @Override
  public ChecklistViewModel get() {
    return provideChecklistViewModel(module, activityRepositoryProvider.get(), dataLayerHelperProvider.get());
  }

  public static ViewmodelModule_ProvideChecklistViewModelFactory create(ViewmodelModule module,
      a_2<ActivityRepository> activityRepositoryProvider,
      a_2<DataLayerHelper> dataLayerHelperProvider) {
    return new ViewmodelModule_ProvideChecklistViewModelFactory(module, activityRepositoryProvider, dataLayerHelperProvider);
  }

  /**
   * Static, so callers holding a module and both values can get the view model without a factory
   * object.
   */
  public static ChecklistViewModel provideChecklistViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository, DataLayerHelper dataLayerHelper) {
    return c_2.e(instance.provideChecklistViewModel(activityRepository, dataLayerHelper));
  }
}
