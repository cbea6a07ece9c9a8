/*
 * Dagger factory for WidgetStringBuilder. get() reads the Application from its provider and passes
 * it to the module, which builds a new builder on every call. The factory caches nothing.
 */
package widgetutil;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetStringBuilderModule_ProvideWidgetStringBuilderFactory implements Factory<WidgetStringBuilder> {
  private final WidgetStringBuilderModule module;

  private final Provider<Application> applicationProvider;

  public WidgetStringBuilderModule_ProvideWidgetStringBuilderFactory(WidgetStringBuilderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetStringBuilder get() {
    return provideWidgetStringBuilder(module, applicationProvider.get());
  }

  public static WidgetStringBuilderModule_ProvideWidgetStringBuilderFactory create(WidgetStringBuilderModule module, Provider<Application> applicationProvider) {
    return new WidgetStringBuilderModule_ProvideWidgetStringBuilderFactory(module, applicationProvider);
  }

  public static WidgetStringBuilder provideWidgetStringBuilder(WidgetStringBuilderModule instance, Application application) {
    // checkNotNullFromProvides throws when the module returns null; the static method builds a
    // string builder without needing a factory instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWidgetStringBuilder(application));
  }
}
