/*
 * Produces DaysActivitiesViewModel objects from the Application, an ActivityRepository, a
 * NotesRepository, a DataLayerHelper and a PreferenceWrapper. One provider per dependency is
 * stored at construction. get() queries them in that order and passes the results to
 * newInstance(), which invokes the view model constructor. create() is a static shorthand for the
 * public constructor and uses the same parameter order.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.Provider;

public final class DaysActivitiesViewModel_Factory implements Provider<DaysActivitiesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActivityRepository> activityRepoProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DaysActivitiesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ActivityRepository> activityRepoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.activityRepoProvider = activityRepoProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public DaysActivitiesViewModel get() {
    // The arguments must line up with newInstance(): the Application, the activity repository, the
    // notes repository, the helper, then the preference wrapper. Each call returns a new view
    // model, since none is cached.
    return newInstance(applicationProvider.get(), activityRepoProvider.get(), notesRepositoryProvider.get(), dataLayerHelperProvider.get(), preferenceWrapperProvider.get());
  }

  public static DaysActivitiesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ActivityRepository> activityRepoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DaysActivitiesViewModel_Factory(applicationProvider, activityRepoProvider, notesRepositoryProvider, dataLayerHelperProvider, preferenceWrapperProvider);
  }

  /**
   * Callers that already hold all five values can build the view model here without any provider;
   * the Application comes first, as in CurrentActivityViewModel_Factory.
   */
  public static DaysActivitiesViewModel newInstance(Application application,
      ActivityRepository activityRepo, NotesRepository notesRepository, DataLayerHelper dataLayerHelper,
      PreferenceWrapper preferenceWrapper) {
    return new DaysActivitiesViewModel(application, activityRepo, notesRepository, dataLayerHelper, preferenceWrapper);
  }
}
