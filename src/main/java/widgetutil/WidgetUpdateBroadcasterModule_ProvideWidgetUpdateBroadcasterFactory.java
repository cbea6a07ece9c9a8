/*
 * Dagger factory for WidgetUpdateBroadcaster. Each get() takes the Application from its provider
 * and passes it to the module, which builds a new broadcaster on every call. Nothing is held
 * between calls.
 */
package widgetutil;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetUpdateBroadcasterModule_ProvideWidgetUpdateBroadcasterFactory implements Factory<WidgetUpdateBroadcaster> {
  private final WidgetUpdateBroadcasterModule module;

  private final Provider<Application> applicationProvider;

  public WidgetUpdateBroadcasterModule_ProvideWidgetUpdateBroadcasterFactory(WidgetUpdateBroadcasterModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetUpdateBroadcaster get() {
    // The provider is read at each get(), not in the constructor.
    return provideWidgetUpdateBroadcaster(module, applicationProvider.get());
  }

  public static WidgetUpdateBroadcasterModule_ProvideWidgetUpdateBroadcasterFactory create(WidgetUpdateBroadcasterModule module, Provider<Application> applicationProvider) {
    return new WidgetUpdateBroadcasterModule_ProvideWidgetUpdateBroadcasterFactory(module, applicationProvider);
  }

  public static WidgetUpdateBroadcaster provideWidgetUpdateBroadcaster(WidgetUpdateBroadcasterModule instance, Application application) {
    // checkNotNullFromProvides throws if the module returns null; callers can also use this static
    // method without a factory instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWidgetUpdateBroadcaster(application));
  }
}
