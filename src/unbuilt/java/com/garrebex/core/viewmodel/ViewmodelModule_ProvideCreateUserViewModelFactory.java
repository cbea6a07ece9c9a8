/*
 * Obtains CreateUserViewModel objects from a ViewmodelModule, giving it a user repository, an
 * activity repository, a preference wrapper and a purchase manager. The module and four a_2 fields
 * are stored at construction, and nothing is fetched until get(). Each get() call fetches the four
 * values and hands them, with the module, to the static provideCreateUserViewModel. That method
 * calls the module's method of the same name and returns the result passed through c_2.e.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.UserRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.a_2;

import zf.c_2;

public final class ViewmodelModule_ProvideCreateUserViewModelFactory implements a_2<CreateUserViewModel> {
  private final ViewmodelModule module;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<ActivityRepository> activityRepositoryProvider;

  private final a_2<PreferenceWrapper> preferenceWrapperProvider;

  private final a_2<PurchaseManager> purchaseManagerProvider;

  public ViewmodelModule_ProvideCreateUserViewModelFactory(ViewmodelModule module,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ActivityRepository> activityRepositoryProvider,
      a_2<PreferenceWrapper> preferenceWrapperProvider,
      a_2<PurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public CreateUserViewModel get() {
    // Arguments are evaluated left to right, so the user repository is fetched first and the
    // purchase manager last. An exception in any fetch stops the call before the module is asked
    // for a view model.
    return provideCreateUserViewModel(module, userRepositoryProvider.get(), activityRepositoryProvider.get(), preferenceWrapperProvider.get(), purchaseManagerProvider.get());
  }

  public static ViewmodelModule_ProvideCreateUserViewModelFactory create(ViewmodelModule module,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ActivityRepository> activityRepositoryProvider,
      a_2<PreferenceWrapper> preferenceWrapperProvider,
      a_2<PurchaseManager> purchaseManagerProvider) {
    return new ViewmodelModule_ProvideCreateUserViewModelFactory(module, userRepositoryProvider, activityRepositoryProvider, preferenceWrapperProvider, purchaseManagerProvider);
  }

  public static CreateUserViewModel provideCreateUserViewModel(ViewmodelModule instance,
      UserRepository userRepository, ActivityRepository activityRepository,
      PreferenceWrapper preferenceWrapper, PurchaseManager purchaseManager) {
    return c_2.e(instance.provideCreateUserViewModel(userRepository, activityRepository, preferenceWrapper, purchaseManager));
  }
}
