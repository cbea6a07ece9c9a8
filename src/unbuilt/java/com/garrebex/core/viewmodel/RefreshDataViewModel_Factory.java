/*
 * Builds RefreshDataViewModel objects from one stored a_2 for the activity repository. create and
 * the constructor only store it. Each get() call fetches the repository and passes it through
 * newInstance to the RefreshDataViewModel constructor, giving a new object per call.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;

import tg.a_2;

public final class RefreshDataViewModel_Factory implements a_2<RefreshDataViewModel> {
  private final a_2<ActivityRepository> activityRepositoryProvider;

  public RefreshDataViewModel_Factory(
      a_2<ActivityRepository> activityRepositoryProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  @Override
  public RefreshDataViewModel get() {
    return newInstance(activityRepositoryProvider.get());
  }

  public static RefreshDataViewModel_Factory create(
      a_2<ActivityRepository> activityRepositoryProvider) {
    return new RefreshDataViewModel_Factory(activityRepositoryProvider);
  }

  public static RefreshDataViewModel newInstance(ActivityRepository activityRepository) {
    return new RefreshDataViewModel(activityRepository);
  }
}
