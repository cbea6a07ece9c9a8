/*
 * Supplies CreateActivityViewModel instances from an activity repository provider and an
 * application provider. get() pulls one value from each provider, repository first, and hands them
 * to newInstance, which constructs a new view model. create is a static alias for the constructor.
 */
package com.garrebex.core.viewmodel.activityform;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;

import tg.Provider;

public final class CreateActivityViewModel_Factory implements Provider<CreateActivityViewModel> {
  private final Provider<ActivityRepository> repoProvider;

  private final Provider<Application> applicationProvider;

  public CreateActivityViewModel_Factory(Provider<ActivityRepository> repoProvider,
      Provider<Application> applicationProvider) {
    this.repoProvider = repoProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CreateActivityViewModel_Factory create(Provider<ActivityRepository> repoProvider,
      Provider<Application> applicationProvider) {
    return new CreateActivityViewModel_Factory(repoProvider, applicationProvider);
  }

  public static CreateActivityViewModel newInstance(ActivityRepository repo, Application application) {
    return new CreateActivityViewModel(repo, application);
  }

  @Override
  public CreateActivityViewModel get() {
    // A new view model is built on every call, because this factory stores only the two providers
    // and never an instance.
    return newInstance(repoProvider.get(), applicationProvider.get());
  }
}
