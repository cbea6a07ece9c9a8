/*
 * Creates a WatchFaceViewModel by calling its constructor directly with an ActivityRepository and
 * a PreferenceWrapper, without going through ViewmodelModule. get() resolves both providers and
 * passes the results to newInstance.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.util.PreferenceWrapper;

import tg.Provider;

public final class WatchFaceViewModel_Factory implements Provider {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<PreferenceWrapper> sharedPreferenceWrapperProvider;

  public WatchFaceViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.sharedPreferenceWrapperProvider = sharedPreferenceWrapperProvider;
  }

  public static WatchFaceViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    return new WatchFaceViewModel_Factory(activityRepositoryProvider, sharedPreferenceWrapperProvider);
  }

  /**
   * Callers that hold both objects can build a view model here without a factory; a constructor
   * call cannot yield null, so no null check is made.
   */
  public static WatchFaceViewModel newInstance(ActivityRepository activityRepository,
      PreferenceWrapper sharedPreferenceWrapper) {
    return new WatchFaceViewModel(activityRepository, sharedPreferenceWrapper);
  }

  @Override
  public WatchFaceViewModel get() {
    // Each call constructs a new WatchFaceViewModel.
    return newInstance(activityRepositoryProvider.get(), sharedPreferenceWrapperProvider.get());
  }
}
