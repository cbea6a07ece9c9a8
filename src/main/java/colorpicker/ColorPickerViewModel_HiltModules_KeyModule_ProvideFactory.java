package colorpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which ColorPickerViewModel stands in the Hilt view model map.
 */
public final class ColorPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColorPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.common.colorpicker.ColorPickerViewModel");
  }

  private static final class InstanceHolder {
    private static final ColorPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColorPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
