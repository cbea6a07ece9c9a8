/*
 * Builds MeViewModel objects from six stored a_2 fields, one per argument of the MeViewModel
 * constructor. The constructor and the static create method only store the references, and values
 * are fetched only when get() runs. get() reads every stored a_2 and passes the results to
 * newInstance, which calls the MeViewModel constructor, so each get() call yields a new
 * MeViewModel.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.util.datalayer.DataLayerHelper;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.a_2;

public final class MeViewModel_Factory implements a_2<MeViewModel> {
  /**
   * The argument order here differs from MainViewModel_Factory: the profile repository comes first
   * and the Application last, matching the MeViewModel constructor. Arguments must keep this order
   * when the class is edited.
   */
  private final a_2<ProfileRepository> profileRepositoryProvider;

  private final a_2<UserTrackingManager> userTrackingManagerProvider;

  private final a_2<DataLayerHelper> dataLayerHelperProvider;

  private final a_2<PurchaseManager> purchaseManagerProvider;

  private final a_2<PreferenceWrapper> preferenceWrapperProvider;

  private final a_2<Application> applicationProvider;

  public MeViewModel_Factory(a_2<ProfileRepository> profileRepositoryProvider,
      a_2<UserTrackingManager> userTrackingManagerProvider,
      a_2<DataLayerHelper> dataLayerHelperProvider,
      a_2<PurchaseManager> purchaseManagerProvider,
      a_2<PreferenceWrapper> preferenceWrapperProvider,
      a_2<Application> applicationProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MeViewModel get() {
    // Arguments are evaluated left to right, so profileRepositoryProvider.get() runs first and
    // applicationProvider.get() runs last. An exception from any of them aborts the build before
    // the MeViewModel constructor runs.
    return newInstance(profileRepositoryProvider.get(), userTrackingManagerProvider.get(), dataLayerHelperProvider.get(), purchaseManagerProvider.get(), preferenceWrapperProvider.get(), applicationProvider.get());
  }

  public static MeViewModel_Factory create(a_2<ProfileRepository> profileRepositoryProvider,
      a_2<UserTrackingManager> userTrackingManagerProvider,
      a_2<DataLayerHelper> dataLayerHelperProvider,
      a_2<PurchaseManager> purchaseManagerProvider,
      a_2<PreferenceWrapper> preferenceWrapperProvider,
      a_2<Application> applicationProvider) {
    return new MeViewModel_Factory(profileRepositoryProvider, userTrackingManagerProvider, dataLayerHelperProvider, purchaseManagerProvider, preferenceWrapperProvider, applicationProvider);
  }

  /**
   * Takes already resolved values and passes them to the MeViewModel constructor in the same
   * order, with no checks of its own.
   */
  public static MeViewModel newInstance(ProfileRepository profileRepository,
      UserTrackingManager userTrackingManager, DataLayerHelper dataLayerHelper,
      PurchaseManager purchaseManager, PreferenceWrapper preferenceWrapper,
      Application application) {
    return new MeViewModel(profileRepository, userTrackingManager, dataLayerHelper, purchaseManager, preferenceWrapper, application);
  }
}
