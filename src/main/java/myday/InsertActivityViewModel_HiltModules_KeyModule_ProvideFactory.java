package myday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which InsertActivityViewModel stands in the Hilt view model map.
 */
public final class InsertActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InsertActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.myday.InsertActivityViewModel");
  }

  private static final class InstanceHolder {
    private static final InsertActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsertActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
