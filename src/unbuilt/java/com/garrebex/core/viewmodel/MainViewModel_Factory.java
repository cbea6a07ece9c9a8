/*
 * Builds MainViewModel objects from seven stored a_2 fields, one for each argument of the
 * MainViewModel constructor. The public constructor and the static create method only store the
 * seven references, so nothing is fetched until get() runs. Each get() call asks every stored a_2
 * for its value and hands the results to newInstance, which calls the MainViewModel constructor,
 * so each get() yields a new MainViewModel object.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.repositories.UserRepository;
import com.garrebex.core.util.datalayer.DataLayerHelper;
import com.garrebex.core.util.payments.PurchaseManager;
import com.garrebex.core.webapi.util.SessionManager;

import tg.a_2;

public final class MainViewModel_Factory implements a_2<MainViewModel> {
  /**
   * All seven fields are final and set once by the constructor. Their declaration order matches
   * the argument order of newInstance and of the MainViewModel constructor.
   */
  private final a_2<Application> applicationProvider;

  private final a_2<SessionManager> sessionManagerProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<ProfileRepository> profileRepositoryProvider;

  private final a_2<ActivityRepository> activityRepositoryProvider;

  private final a_2<DataLayerHelper> dataLayerHelperProvider;

  private final a_2<PurchaseManager> purchaseManagerProvider;

  public MainViewModel_Factory(a_2<Application> applicationProvider,
      a_2<SessionManager> sessionManagerProvider, a_2<UserRepository> userRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<ActivityRepository> activityRepositoryProvider,
      a_2<DataLayerHelper> dataLayerHelperProvider,
      a_2<PurchaseManager> purchaseManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates the arguments left to right, so applicationProvider.get() runs first and
    // purchaseManagerProvider.get() runs last. If any of them throws, the MainViewModel
    // constructor is never reached.
    return newInstance(applicationProvider.get(), sessionManagerProvider.get(), userRepositoryProvider.get(), profileRepositoryProvider.get(), activityRepositoryProvider.get(), dataLayerHelperProvider.get(), purchaseManagerProvider.get());
  }

  public static MainViewModel_Factory create(a_2<Application> applicationProvider,
      a_2<SessionManager> sessionManagerProvider, a_2<UserRepository> userRepositoryProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<ActivityRepository> activityRepositoryProvider,
      a_2<DataLayerHelper> dataLayerHelperProvider,
      a_2<PurchaseManager> purchaseManagerProvider) {
    return new MainViewModel_Factory(applicationProvider, sessionManagerProvider, userRepositoryProvider, profileRepositoryProvider, activityRepositoryProvider, dataLayerHelperProvider, purchaseManagerProvider);
  }

  /**
   * Static, so code that already holds all seven values can build a MainViewModel without a
   * factory object. The values pass through unchanged, with no null check here.
   */
  public static MainViewModel newInstance(Application application, SessionManager sessionManager,
      UserRepository userRepository, ProfileRepository profileRepository,
      ActivityRepository activityRepository, DataLayerHelper dataLayerHelper,
      PurchaseManager purchaseManager) {
    return new MainViewModel(application, sessionManager, userRepository, profileRepository, activityRepository, dataLayerHelper, purchaseManager);
  }
}
