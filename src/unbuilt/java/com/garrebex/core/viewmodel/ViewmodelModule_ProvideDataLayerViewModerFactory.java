/*
 * Supplies DataLayerViewModel instances on demand. It pulls an ActivityRepository,
 * ProfileRepository, SessionManager, ThemeProvider and DataLayerHelper from five providers and
 * hands them to ViewmodelModule.provideDataLayerViewModer. The constructor or the static create
 * method records the module and providers once. Each later get() call resolves every dependency
 * afresh and runs the module method again, so any reuse is decided by the providers and the
 * module, not here. The static provideDataLayerViewModer lets a caller that already holds the
 * dependencies make the same module call, wrapped in Preconditions.checkNotNull, without a factory
 * instance.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.ThemeProvider;
import com.garrebex.core.util.datalayer.DataLayerHelper;
import com.garrebex.core.webapi.util.SessionManager;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideDataLayerViewModerFactory implements Provider<DataLayerViewModel> {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ThemeProvider> themeProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  /**
   * Stores the references without checking them, so a null provider only surfaces as a
   * NullPointerException when get() calls it.
   */
  public ViewmodelModule_ProvideDataLayerViewModerFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ThemeProvider> themeProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.themeProvider = themeProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  public static ViewmodelModule_ProvideDataLayerViewModerFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ThemeProvider> themeProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    return new ViewmodelModule_ProvideDataLayerViewModerFactory(module, activityRepositoryProvider, profileRepositoryProvider, sessionManagerProvider, themeProvider, dataLayerHelperProvider);
  }

  public static DataLayerViewModel provideDataLayerViewModer(ViewmodelModule instance,
      ActivityRepository activityRepository, ProfileRepository profileRepository,
      SessionManager sessionManager, ThemeProvider themeProvider,
      DataLayerHelper dataLayerHelper) {
    return Preconditions.checkNotNull(instance.provideDataLayerViewModer(activityRepository, profileRepository, sessionManager, themeProvider, dataLayerHelper));
  }

  @Override
  public DataLayerViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order activity
    // repository, profile repository, session manager, theme provider, then data layer helper.
    return provideDataLayerViewModer(module, activityRepositoryProvider.get(), profileRepositoryProvider.get(), sessionManagerProvider.get(), themeProvider.get(), dataLayerHelperProvider.get());
  }
}
