package myday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which EditActivityViewModel stands in the Hilt view model map.
 */
public final class EditActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.myday.EditActivityViewModel");
  }

  private static final class InstanceHolder {
    private static final EditActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
