/*
 * Dagger factory for WidgetIconLoader. On every call, get() reads a Context from its provider and
 * passes it to the module, which wraps it in a new loader. No instance is cached here.
 */
package widgetutil;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetIconLoaderModule_ProvideWidgetIconLoaderFactory implements Factory<WidgetIconLoader> {
  private final WidgetIconLoaderModule module;

  private final Provider<Context> contextProvider;

  public WidgetIconLoaderModule_ProvideWidgetIconLoaderFactory(WidgetIconLoaderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetIconLoader get() {
    return provideWidgetIconLoader(module, contextProvider.get());
  }

  public static WidgetIconLoaderModule_ProvideWidgetIconLoaderFactory create(WidgetIconLoaderModule module, Provider<Context> contextProvider) {
    return new WidgetIconLoaderModule_ProvideWidgetIconLoaderFactory(module, contextProvider);
  }

  public static WidgetIconLoader provideWidgetIconLoader(WidgetIconLoaderModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null; this static form builds a
    // loader without a factory instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWidgetIconLoader(context));
  }
}
