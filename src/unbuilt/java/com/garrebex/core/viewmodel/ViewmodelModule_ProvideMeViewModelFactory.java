/*
 * Supplies MeViewModel objects by pulling a ProfileRepository, UserTrackingManager,
 * PurchaseManager, DataLayerHelper and PreferenceWrapper from five providers and passing them to
 * ViewmodelModule.provideMeViewModel. Construction only stores these references. get() resolves
 * all five on each call and sends the module's return value through Preconditions.checkNotNull.
 * The static provideMeViewModel is the single place where the module method is invoked; get() uses
 * it, and callers holding the inputs directly can call it too.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.util.datalayer.DataLayerHelper;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideMeViewModelFactory implements Provider<MeViewModel> {
  private final ViewmodelModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserTrackingManager> userTrackingManagerProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  /**
   * Stores the module and providers unchanged. The fields are final, so a factory stays bound to
   * them for its whole life.
   */
  public ViewmodelModule_ProvideMeViewModelFactory(ViewmodelModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  public static ViewmodelModule_ProvideMeViewModelFactory create(ViewmodelModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new ViewmodelModule_ProvideMeViewModelFactory(module, profileRepositoryProvider, userTrackingManagerProvider, purchaseManagerProvider, dataLayerHelperProvider, preferenceWrapperProvider);
  }

  public static MeViewModel provideMeViewModel(ViewmodelModule instance,
      ProfileRepository profileRepository, UserTrackingManager userTrackingManager,
      PurchaseManager purchaseManager, DataLayerHelper dataLayerHelper,
      PreferenceWrapper preferenceWrapper) {
    // Arguments reach the module in the order they arrive: profile, tracking, purchase, data
    // layer, preferences.
    return Preconditions.checkNotNull(instance.provideMeViewModel(profileRepository, userTrackingManager, purchaseManager, dataLayerHelper, preferenceWrapper));
  }

  @Override
  public MeViewModel get() {
    // Every call repeats the five provider lookups and the module call; no view model is kept
    // between calls.
    return provideMeViewModel(module, profileRepositoryProvider.get(), userTrackingManagerProvider.get(), purchaseManagerProvider.get(), dataLayerHelperProvider.get(), preferenceWrapperProvider.get());
  }
}
