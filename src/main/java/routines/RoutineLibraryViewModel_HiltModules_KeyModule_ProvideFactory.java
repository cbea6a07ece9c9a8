package routines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which RoutineLibraryViewModel stands in the Hilt view model map.
 */
public final class RoutineLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoutineLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.myday.routines.RoutineLibraryViewModel");
  }

  private static final class InstanceHolder {
    private static final RoutineLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutineLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
