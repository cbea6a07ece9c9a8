/*
 * Builds a WatchFaceViewModel through ViewmodelModule.provideWatchFaceViewModel from an
 * ActivityRepository and a PreferenceWrapper. The two providers are stored at construction and
 * read only in get(), which resolves them and delegates to the static helper.
 * WatchFaceViewModel_Factory builds the same type from the same two inputs, but it calls the
 * constructor directly instead of going through the module.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.util.PreferenceWrapper;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideWatchFaceViewModelFactory implements Provider {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  /**
   * Must supply the PreferenceWrapper that becomes the second parameter of the module method.
   */
  private final Provider<PreferenceWrapper> sharedPreferenceWrapperProvider;

  public ViewmodelModule_ProvideWatchFaceViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.sharedPreferenceWrapperProvider = sharedPreferenceWrapperProvider;
  }

  public static ViewmodelModule_ProvideWatchFaceViewModelFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    return new ViewmodelModule_ProvideWatchFaceViewModelFactory(module, activityRepositoryProvider, sharedPreferenceWrapperProvider);
  }

  public static WatchFaceViewModel provideWatchFaceViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository, PreferenceWrapper sharedPreferenceWrapper) {
    // Both arguments are passed in the order the module method declares them.
    return Preconditions.checkNotNull(instance.provideWatchFaceViewModel(activityRepository, sharedPreferenceWrapper));
  }

  @Override
  public WatchFaceViewModel get() {
    return provideWatchFaceViewModel(module, activityRepositoryProvider.get(), sharedPreferenceWrapperProvider.get());
  }
}
