/*
 * Declares the app-wide Hilt component as an abstract class whose generated subclass supplies the
 * bindings. InjectableApplication builds it from the application context and casts it to
 * TiimoApplicationInjector during onCreate. Hilt's own managers read its entry points to build
 * activity-retained components, service components and the fragment context flag. Several
 * notification services and the current-activity widget receiver get their members through
 * injectors listed here rather than in ServiceComponent. The one concrete method routes
 * configuration lookups to a single abstract repository accessor.
 */
package app.common;

import activity.notifications.EndActivityServiceInjector;
import activity.notifications.HalfwayNotificationServiceInjector;
import activity.notifications.NotificationChannelChangedInjector;
import activity.notifications.PendingNotificationServiceInjector;
import activity.notifications.StartActivityServiceInjector;
import app.core.SubscriptionOfferGate;
import com.garrebex.androidapp.services.NotificationScheduler;
import com.garrebex.core.data.tracking.AppsFlyerTrackerImpl;
import com.garrebex.core.data.tracking.BrazeTrackerImpl;
import com.garrebex.core.data.tracking.MixPanelTrackerImpl;
import com.garrebex.core.data.webapi.util.TiimoSessionManager;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;
import com.garrebex.core.repository.LandingRepository;
import com.garrebex.core.repository.LoginRepository;
import com.garrebex.core.repository.RefreshRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import subscription.FeatureAccessController;
import widget.CurrentActivityWidgetReceiverInjector;

/**
 * The application's singleton component: the Hilt entry points, the receivers' injectors and the
 * entry points the app's own classes read through EntryPoints.get.
 */
public abstract class SingletonComponent implements dagger.hilt.components.SingletonComponent,
    GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    TiimoApplicationInjector,
    NotificationChannelChangedInjector,
    CurrentActivityWidgetReceiverInjector,
    PendingNotificationServiceInjector,
    StartActivityServiceInjector,
    HalfwayNotificationServiceInjector,
    EndActivityServiceInjector,
    NotificationScheduler.NotificationSchedulerEntryPoint,
    AppsFlyerTrackerImpl.AppsFlyerEntryPoint,
    BrazeTrackerImpl.BrazeEntryPoint,
    MixPanelTrackerImpl.MixpanelAPIEntryPoint,
    TiimoSessionManager.SessionManagerEntryPoint,
    LandingRepository.LandingRepositoryEntryPoint,
    LoginRepository.LoginRepositoryEntryPoint,
    RefreshRepository.RefreshRepositoryEntryPoint,
    SubscriptionOfferGate.ConfigurationProvider,
    FeatureAccessController.ConfigurationProvider {

  /**
   * Left abstract so the generated subclass returns whatever ConfigurationRepository the graph
   * binds; getRepository only forwards to it.
   */
  public abstract ConfigurationRepository configurationRepository();

  /**
   * Both configuration providers read the singleton configuration repository.
   */
  @Override
  public ConfigurationRepository getRepository() {
    // One body satisfies every inherited getRepository with this signature, so the two providers
    // cannot get different repositories.
    return configurationRepository();
  }
}
