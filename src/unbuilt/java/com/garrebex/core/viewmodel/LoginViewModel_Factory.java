/*
 * Produces LoginViewModel objects from the user and profile repositories, a UserTrackingManager, a
 * PurchaseManager and the Application. The factory keeps one provider per dependency. get()
 * queries all five in that order and forwards the values to newInstance(), which calls the
 * LoginViewModel constructor. create() takes the same providers in the same order as the public
 * constructor.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.repositories.UserRepository;
import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * This yields UserTrackingManager, the type whose constructor UserTrackingManager_Factory calls
   * with a Context and a SessionManager.
   */
  private final Provider<UserTrackingManager> userTrackingManagerProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<Application> applicationProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<Application> applicationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call queries all five providers left to right and builds a new view model; nothing is
    // cached between calls.
    return newInstance(userRepositoryProvider.get(), profileRepositoryProvider.get(), userTrackingManagerProvider.get(), purchaseManagerProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, profileRepositoryProvider, userTrackingManagerProvider, purchaseManagerProvider, applicationProvider);
  }

  /**
   * The Application comes last here, as in CreateUserViewModel_Factory, and the PurchaseManager
   * sits just before it in both.
   */
  public static LoginViewModel newInstance(UserRepository userRepository,
      ProfileRepository profileRepository, UserTrackingManager userTrackingManager,
      PurchaseManager purchaseManager, Application application) {
    return new LoginViewModel(userRepository, profileRepository, userTrackingManager, purchaseManager, application);
  }
}
