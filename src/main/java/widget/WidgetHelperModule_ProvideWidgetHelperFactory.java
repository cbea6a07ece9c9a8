/*
 * Dagger factory for WidgetHelper. On every get() it reads the Application from its provider and
 * passes it to the module, which builds a new helper on each call. The factory keeps no instance
 * of its own.
 */
package widget;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetHelperModule_ProvideWidgetHelperFactory implements Factory<WidgetHelper> {
  private final WidgetHelperModule module;

  private final Provider<Application> applicationProvider;

  public WidgetHelperModule_ProvideWidgetHelperFactory(WidgetHelperModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetHelper get() {
    return provideWidgetHelper(module, applicationProvider.get());
  }

  public static WidgetHelperModule_ProvideWidgetHelperFactory create(WidgetHelperModule module, Provider<Application> applicationProvider) {
    return new WidgetHelperModule_ProvideWidgetHelperFactory(module, applicationProvider);
  }

  public static WidgetHelper provideWidgetHelper(WidgetHelperModule instance, Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWidgetHelper(application));
  }
}
