/*
 * Dagger factory for WidgetSizeCalculator with no dependency besides the module. Each get() calls
 * the module, which returns a new calculator, and checkNotNullFromProvides throws if that result
 * is null.
 */
package widgetutil;


import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetSizeCalculatorModule_ProvideWidgetSizeCalculatorFactory implements Factory<WidgetSizeCalculator> {
  private final WidgetSizeCalculatorModule module;

  public WidgetSizeCalculatorModule_ProvideWidgetSizeCalculatorFactory(WidgetSizeCalculatorModule module) {
    this.module = module;
  }

  @Override
  public WidgetSizeCalculator get() {
    return provideWidgetSizeCalculator(module);
  }

  public static WidgetSizeCalculatorModule_ProvideWidgetSizeCalculatorFactory create(WidgetSizeCalculatorModule module) {
    // Does the same as the constructor; it lets the factory be built through a static call.
    return new WidgetSizeCalculatorModule_ProvideWidgetSizeCalculatorFactory(module);
  }

  public static WidgetSizeCalculator provideWidgetSizeCalculator(WidgetSizeCalculatorModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWidgetSizeCalculator());
  }
}
