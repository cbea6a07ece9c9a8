/*
 * Produces MainViewModel objects from six inputs, the most of any factory here: a SessionManager,
 * UserRepository, ProfileRepository, ActivityRepository, DataLayerHelper and PurchaseManager, each
 * from its own provider. These go to ViewmodelModule.provideMainViewModel. The constructor and the
 * static create record the module and six providers without resolving anything. Each get() asks
 * every provider once, then runs the module method and returns its result wrapped in
 * Preconditions.checkNotNull. Nothing is cached, so reuse of the view model or its dependencies is
 * left to the providers and the module.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.repositories.UserRepository;
import com.garrebex.core.util.datalayer.DataLayerHelper;
import com.garrebex.core.util.payments.PurchaseManager;
import com.garrebex.core.webapi.util.SessionManager;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideMainViewModelFactory implements Provider<MainViewModel> {
  private final ViewmodelModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  /**
   * Six providers are taken by position. Since all their types differ, a mix-up in order shows up
   * at compile time rather than at run time.
   */
  public ViewmodelModule_ProvideMainViewModelFactory(ViewmodelModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static ViewmodelModule_ProvideMainViewModelFactory create(ViewmodelModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new ViewmodelModule_ProvideMainViewModelFactory(module, sessionManagerProvider, userRepositoryProvider, profileRepositoryProvider, activityRepositoryProvider, dataLayerHelperProvider, purchaseManagerProvider);
  }

  public static MainViewModel provideMainViewModel(ViewmodelModule instance,
      SessionManager sessionManager, UserRepository userRepository,
      ProfileRepository profileRepository, ActivityRepository activityRepository,
      DataLayerHelper dataLayerHelper, PurchaseManager purchaseManager) {
    // Static, so the same module call wrapped in Preconditions.checkNotNull can be reached without
    // a factory, given already-resolved dependencies.
    return Preconditions.checkNotNull(instance.provideMainViewModel(sessionManager, userRepository, profileRepository, activityRepository, dataLayerHelper, purchaseManager));
  }

  @Override
  public MainViewModel get() {
    // Session manager is resolved first and purchase manager last, following left-to-right
    // argument evaluation. If any provider throws, the later ones are not called.
    return provideMainViewModel(module, sessionManagerProvider.get(), userRepositoryProvider.get(), profileRepositoryProvider.get(), activityRepositoryProvider.get(), dataLayerHelperProvider.get(), purchaseManagerProvider.get());
  }
}
