/*
 * Dagger factory for WidgetStore: get() calls the module, which builds a new store each time, and
 * rejects a null result. Separate stores still share one companion timer, so starting a countdown
 * on one cancels the countdown of another.
 */
package widget;


import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetStoreModule_ProvideWidgetStoreFactory implements Factory<WidgetStore> {
  private final WidgetStoreModule module;

  public WidgetStoreModule_ProvideWidgetStoreFactory(WidgetStoreModule module) {
    this.module = module;
  }

  @Override
  public WidgetStore get() {
    return provideWidgetStore(module);
  }

  public static WidgetStoreModule_ProvideWidgetStoreFactory create(WidgetStoreModule module) {
    return new WidgetStoreModule_ProvideWidgetStoreFactory(module);
  }

  public static WidgetStore provideWidgetStore(WidgetStoreModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWidgetStore());
  }
}
