package com.garrebex.core.domain.repositories;

import android.content.Context;

import com.garrebex.core.data.webapi.AuthWebService;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.data.webapi.util.SessionManager;
import com.garrebex.core.domain.PreferenceWrapper;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import javax.inject.Provider;

/**
 * Creates a new UserRepositoryImpl per get() from eight dependencies, including ProfileRepository
 * and ActivityRepository. Those must be resolvable without asking for a UserRepositoryImpl back,
 * or get() would recurse without end.
 */
public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<AuthWebService> authWebServiceProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UserRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<AuthWebService> authWebServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Context> contextProvider) {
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
  public UserRepositoryImpl get() {
    return newInstance(webServiceProvider.get(), authWebServiceProvider.get(), profileDataSourceProvider.get(), sessionManagerProvider.get(), preferenceWrapperProvider.get(), profileRepositoryProvider.get(), activityRepositoryProvider.get(), contextProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<AuthWebService> authWebServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UserRepositoryImpl_Factory(webServiceProvider, authWebServiceProvider, profileDataSourceProvider, sessionManagerProvider, preferenceWrapperProvider, profileRepositoryProvider, activityRepositoryProvider, contextProvider);
  }

  /**
   * The parameter order mirrors the UserRepositoryImpl constructor. Which Context arrives,
   * application or otherwise, is decided by the binding behind contextProvider, not here.
   */
  public static UserRepositoryImpl newInstance(WebService webService,
      AuthWebService authWebService, ProfileDataSource profileDataSource,
      SessionManager sessionManager, PreferenceWrapper preferenceWrapper,
      ProfileRepository profileRepository, ActivityRepository activityRepository, Context context) {
    return new UserRepositoryImpl(webService, authWebService, profileDataSource, sessionManager, preferenceWrapper, profileRepository, activityRepository, context);
  }
}
