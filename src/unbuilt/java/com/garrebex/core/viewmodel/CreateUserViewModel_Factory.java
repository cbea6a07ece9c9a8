/*
 * Produces CreateUserViewModel objects from five dependencies: the user and activity repositories,
 * a PurchaseManager, a PreferenceWrapper and the Application. The factory holds one provider per
 * dependency. get() queries all five and passes the values to newInstance(), which invokes the
 * view model constructor with them in the same order. create() is a static alternative to the
 * public constructor and takes the providers in that order too.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.UserRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.Provider;

public final class CreateUserViewModel_Factory implements Provider<CreateUserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<Application> applicationProvider;

  public CreateUserViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<Application> applicationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateUserViewModel get() {
    // Providers are queried left to right, so any side effect of one get() happens before the
    // next; a new view model is built on every call.
    return newInstance(userRepositoryProvider.get(), activityRepositoryProvider.get(), purchaseManagerProvider.get(), preferenceWrapperProvider.get(), applicationProvider.get());
  }

  public static CreateUserViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<Application> applicationProvider) {
    return new CreateUserViewModel_Factory(userRepositoryProvider, activityRepositoryProvider, purchaseManagerProvider, preferenceWrapperProvider, applicationProvider);
  }

  /**
   * The parameter order mirrors the constructor: the two repositories, then the purchase manager
   * and the preference wrapper, with the Application last.
   */
  public static CreateUserViewModel newInstance(UserRepository userRepository,
      ActivityRepository activityRepository, PurchaseManager purchaseManager,
      PreferenceWrapper preferenceWrapper, Application application) {
    return new CreateUserViewModel(userRepository, activityRepository, purchaseManager, preferenceWrapper, application);
  }
}
