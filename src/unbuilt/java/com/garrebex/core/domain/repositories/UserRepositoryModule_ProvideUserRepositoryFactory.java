package com.garrebex.core.domain.repositories;

import android.content.Context;

import com.garrebex.core.data.webapi.AuthWebService;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.data.webapi.util.SessionManager;
import com.garrebex.core.domain.PreferenceWrapper;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to UserRepositoryModule.provideUserRepository, so the concrete UserRepository and any
 * setup live in the module. This class only gathers the nine inputs.
 */
public final class UserRepositoryModule_ProvideUserRepositoryFactory implements Provider<UserRepository> {
  private final UserRepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<AuthWebService> authWebServiceProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The module is stored as given. Only the other eight inputs go through providers and are
   * resolved on each get().
   */
  public UserRepositoryModule_ProvideUserRepositoryFactory(UserRepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<AuthWebService> authWebServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.authWebServiceProvider = authWebServiceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, webServiceProvider.get(), authWebServiceProvider.get(), profileDataSourceProvider.get(), sessionManagerProvider.get(), preferenceWrapperProvider.get(), profileRepositoryProvider.get(), activityRepositoryProvider.get(), contextProvider.get());
  }

  public static UserRepositoryModule_ProvideUserRepositoryFactory create(UserRepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<AuthWebService> authWebServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UserRepositoryModule_ProvideUserRepositoryFactory(module, webServiceProvider, authWebServiceProvider, profileDataSourceProvider, sessionManagerProvider, preferenceWrapperProvider, profileRepositoryProvider, activityRepositoryProvider, contextProvider);
  }

  /**
   * A null from the module method is turned into an exception, so callers of get() never receive
   * null.
   */
  public static UserRepository provideUserRepository(UserRepositoryModule module,
      WebService webService, AuthWebService authWebService, ProfileDataSource profileDataSource,
      SessionManager sessionManager, PreferenceWrapper preferenceWrapper,
      ProfileRepository profileRepository, ActivityRepository activityRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(webService, authWebService, profileDataSource, sessionManager, preferenceWrapper, profileRepository, activityRepository, context));
  }
}
