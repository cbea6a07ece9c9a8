/*
 * Builds InsertRoutineViewModel objects from an ActivityRepository. The constructor or create()
 * stores the repository provider, and get() asks it for a repository and passes that to
 * newInstance(), which calls the view model constructor and so yields a new view model on each
 * call.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;

import tg.Provider;

public final class InsertRoutineViewModel_Factory implements Provider<InsertRoutineViewModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  public InsertRoutineViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  @Override
  public InsertRoutineViewModel get() {
    return newInstance(activityRepositoryProvider.get());
  }

  public static InsertRoutineViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider) {
    return new InsertRoutineViewModel_Factory(activityRepositoryProvider);
  }

  public static InsertRoutineViewModel newInstance(ActivityRepository activityRepository) {
    return new InsertRoutineViewModel(activityRepository);
  }
}
