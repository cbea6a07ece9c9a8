/*
 * Builds LoginViewModel objects by passing a UserRepository, UserTrackingManager,
 * ProfileRepository and PurchaseManager, each fetched from its provider, to
 * ViewmodelModule.provideLoginViewModel. The factory holds no state beyond the final references
 * set at construction. It can be called repeatedly, and each get() produces whatever the module
 * returns for freshly resolved inputs. The static provideLoginViewModel carries the module call
 * and the Preconditions.checkNotNull step that get() relies on.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.repositories.UserRepository;
import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideLoginViewModelFactory implements Provider<LoginViewModel> {
  private final ViewmodelModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserTrackingManager> userTrackingManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  /**
   * Parameter order here is user, tracking, profile, purchase, and create and get() keep the same
   * order.
   */
  public ViewmodelModule_ProvideLoginViewModelFactory(ViewmodelModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static ViewmodelModule_ProvideLoginViewModelFactory create(ViewmodelModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new ViewmodelModule_ProvideLoginViewModelFactory(module, userRepositoryProvider, userTrackingManagerProvider, profileRepositoryProvider, purchaseManagerProvider);
  }

  public static LoginViewModel provideLoginViewModel(ViewmodelModule instance,
      UserRepository userRepository, UserTrackingManager userTrackingManager,
      ProfileRepository profileRepository, PurchaseManager purchaseManager) {
    // Dereferences instance directly, so a null module throws NullPointerException before any view
    // model is built.
    return Preconditions.checkNotNull(instance.provideLoginViewModel(userRepository, userTrackingManager, profileRepository, purchaseManager));
  }

  @Override
  public LoginViewModel get() {
    // Four provider calls are made per get(); a provider that throws stops the call before the
    // module is reached.
    return provideLoginViewModel(module, userRepositoryProvider.get(), userTrackingManagerProvider.get(), profileRepositoryProvider.get(), purchaseManagerProvider.get());
  }
}
