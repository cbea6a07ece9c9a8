/*
 * Supplies an ActivityNotificationViewModel by passing an ActivityRepository, a PreferenceWrapper
 * and a DataLayerHelper to ViewmodelModule.providesActivityNotificationViewModel, whose name
 * begins with "provides" rather than "provide". The three providers are fixed at construction.
 * Each get() resolves them in field order and delegates to the static helper, so callers that
 * already hold the three objects can skip the factory.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvidesActivityNotificationViewModelFactory implements Provider {
  private final ViewmodelModule module;

  /**
   * Supplies the ActivityRepository, which becomes the first argument of the module method.
   */
  private final Provider<ActivityRepository> repoProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  public ViewmodelModule_ProvidesActivityNotificationViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> repoProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  public static ViewmodelModule_ProvidesActivityNotificationViewModelFactory create(
      ViewmodelModule module, Provider<ActivityRepository> repoProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    return new ViewmodelModule_ProvidesActivityNotificationViewModelFactory(module, repoProvider, preferenceWrapperProvider, dataLayerHelperProvider);
  }

  public static ActivityNotificationViewModel providesActivityNotificationViewModel(
      ViewmodelModule instance, ActivityRepository repo,
      PreferenceWrapper preferenceWrapper, DataLayerHelper dataLayerHelper) {
    // The module's result passes through Preconditions.checkNotNull before it reaches get() or a
    // direct caller.
    return Preconditions.checkNotNull(instance.providesActivityNotificationViewModel(repo, preferenceWrapper, dataLayerHelper));
  }

  @Override
  public ActivityNotificationViewModel get() {
    // The repository, preference wrapper and data layer helper are resolved in that order on every
    // call, and nothing is kept between calls.
    return providesActivityNotificationViewModel(module, repoProvider.get(), preferenceWrapperProvider.get(), dataLayerHelperProvider.get());
  }
}
