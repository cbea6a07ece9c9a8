/*
 * Builds ActivityNotificationViewModel objects from an ActivityRepository, a PreferenceWrapper and
 * a DataLayerHelper. The constructor or create() stores three providers in final fields. get()
 * asks each one once, in the order repository, preference wrapper, helper, and passes the results
 * to newInstance(), which calls the view model constructor. Because newInstance() is static, the
 * view model can also be built from values already obtained.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.Provider;

public final class ActivityNotificationViewModel_Factory implements Provider<ActivityNotificationViewModel> {
  private final Provider<ActivityRepository> activityRepoProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  public ActivityNotificationViewModel_Factory(
      Provider<ActivityRepository> activityRepoProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    this.activityRepoProvider = activityRepoProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  @Override
  public ActivityNotificationViewModel get() {
    // The argument order here must match the newInstance() parameter list; since the three types
    // differ, a mix-up fails at compile time instead of passing silently.
    return newInstance(activityRepoProvider.get(), preferenceWrapperProvider.get(), dataLayerHelperProvider.get());
  }

  public static ActivityNotificationViewModel_Factory create(
      Provider<ActivityRepository> activityRepoProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    return new ActivityNotificationViewModel_Factory(activityRepoProvider, preferenceWrapperProvider, dataLayerHelperProvider);
  }

  public static ActivityNotificationViewModel newInstance(ActivityRepository activityRepo,
      PreferenceWrapper preferenceWrapper, DataLayerHelper dataLayerHelper) {
    return new ActivityNotificationViewModel(activityRepo, preferenceWrapper, dataLayerHelper);
  }
}
