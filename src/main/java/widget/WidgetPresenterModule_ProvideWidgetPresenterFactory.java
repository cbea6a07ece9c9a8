/*
 * Dagger factory for WidgetPresenter. The constructor only stores the module and one Provider per
 * presenter dependency. Each get() asks every provider for a value, in the module method's
 * parameter order, and hands the values to the static provideWidgetPresenter, which calls the
 * module and rejects a null result. Nothing is cached here, so each get() calls the module again
 * and builds another presenter.
 */
package widget;

import com.garrebex.core.domain.ThemeProvider;
import com.garrebex.core.domain.repositories.ActivityRepository;
import com.garrebex.core.domain.repositories.tracking.TrackingRepository;
import com.garrebex.core.storage.datastore.activity.ActivityDataSource;
import kotlinx.coroutines.CoroutineDispatcher;
import widgetutil.WidgetIconLoader;
import widgetutil.WidgetStringBuilder;
import widgetutil.WidgetUpdateBroadcaster;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetPresenterModule_ProvideWidgetPresenterFactory implements Factory<WidgetPresenter> {
  /**
   * The module instance whose provideWidgetPresenter does the construction; the static method
   * takes it as an explicit argument.
   */
  private final WidgetPresenterModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ThemeProvider> themeProviderProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<WidgetIconLoader> widgetIconLoaderProvider;

  /**
   * Supplies a WidgetStore; the field keeps the module's parameter name widgetCountDownTimer, so
   * match fields to parameters by name, not by type.
   */
  private final Provider<WidgetStore> widgetCountDownTimerProvider;

  /**
   * Supplies the WidgetHelper that the module passes on as currentActivityWidgetUpdater.
   */
  private final Provider<WidgetHelper> currentActivityWidgetUpdaterProvider;

  private final Provider<WidgetUpdateBroadcaster> widgetUpdateBroadcasterProvider;

  private final Provider<WidgetStringBuilder> widgetStringBuilderProvider;

  private final Provider<ActivityDataSource> activityDataSourceProvider;

  /**
   * The dispatcher reaches the presenter unchanged, so whatever binding feeds this provider
   * decides the presenter's thread.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * No provider is called here, so the dependencies are resolved only when get() runs.
   */
  public WidgetPresenterModule_ProvideWidgetPresenterFactory(WidgetPresenterModule module, Provider<ActivityRepository> activityRepositoryProvider, Provider<ThemeProvider> themeProviderProvider, Provider<TrackingRepository> trackingRepositoryProvider, Provider<WidgetIconLoader> widgetIconLoaderProvider, Provider<WidgetStore> widgetCountDownTimerProvider, Provider<WidgetHelper> currentActivityWidgetUpdaterProvider, Provider<WidgetUpdateBroadcaster> widgetUpdateBroadcasterProvider, Provider<WidgetStringBuilder> widgetStringBuilderProvider, Provider<ActivityDataSource> activityDataSourceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.widgetIconLoaderProvider = widgetIconLoaderProvider;
    this.widgetCountDownTimerProvider = widgetCountDownTimerProvider;
    this.currentActivityWidgetUpdaterProvider = currentActivityWidgetUpdaterProvider;
    this.widgetUpdateBroadcasterProvider = widgetUpdateBroadcasterProvider;
    this.widgetStringBuilderProvider = widgetStringBuilderProvider;
    this.activityDataSourceProvider = activityDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WidgetPresenter get() {
    // Providers are read again on every call, so a provider that creates new objects gives each
    // presenter its own. The arguments are positional and match the module's parameters one to
    // one. A new dependency needs a field, a constructor parameter, a create parameter and an
    // argument here, all in the same place in the order.
    return provideWidgetPresenter(module, activityRepositoryProvider.get(), themeProviderProvider.get(), trackingRepositoryProvider.get(), widgetIconLoaderProvider.get(), widgetCountDownTimerProvider.get(), currentActivityWidgetUpdaterProvider.get(), widgetUpdateBroadcasterProvider.get(), widgetStringBuilderProvider.get(), activityDataSourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Takes the same arguments as the constructor in the same order, so the factory can be built
   * through a static call.
   */
  public static WidgetPresenterModule_ProvideWidgetPresenterFactory create(WidgetPresenterModule module, Provider<ActivityRepository> activityRepositoryProvider, Provider<ThemeProvider> themeProviderProvider, Provider<TrackingRepository> trackingRepositoryProvider, Provider<WidgetIconLoader> widgetIconLoaderProvider, Provider<WidgetStore> widgetCountDownTimerProvider, Provider<WidgetHelper> currentActivityWidgetUpdaterProvider, Provider<WidgetUpdateBroadcaster> widgetUpdateBroadcasterProvider, Provider<WidgetStringBuilder> widgetStringBuilderProvider, Provider<ActivityDataSource> activityDataSourceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WidgetPresenterModule_ProvideWidgetPresenterFactory(module, activityRepositoryProvider, themeProviderProvider, trackingRepositoryProvider, widgetIconLoaderProvider, widgetCountDownTimerProvider, currentActivityWidgetUpdaterProvider, widgetUpdateBroadcasterProvider, widgetStringBuilderProvider, activityDataSourceProvider, dispatcherProvider);
  }

  public static WidgetPresenter provideWidgetPresenter(WidgetPresenterModule instance, ActivityRepository activityRepository, ThemeProvider themeProvider, TrackingRepository trackingRepository, WidgetIconLoader widgetIconLoader, WidgetStore widgetCountDownTimer, WidgetHelper currentActivityWidgetUpdater, WidgetUpdateBroadcaster widgetUpdateBroadcaster, WidgetStringBuilder widgetStringBuilder, ActivityDataSource activityDataSource, CoroutineDispatcher dispatcher) {
    // Can be called without a factory when the values are already at hand;
    // checkNotNullFromProvides throws if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWidgetPresenter(activityRepository, themeProvider, trackingRepository, widgetIconLoader, widgetCountDownTimer, currentActivityWidgetUpdater, widgetUpdateBroadcaster, widgetStringBuilder, activityDataSource, dispatcher));
  }
}
