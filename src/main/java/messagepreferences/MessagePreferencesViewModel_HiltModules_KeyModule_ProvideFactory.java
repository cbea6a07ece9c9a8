package messagepreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which MessagePreferencesViewModel stands in the Hilt view model map.
 */
public final class MessagePreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessagePreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.me.messagepreferences.MessagePreferencesViewModel");
  }

  private static final class InstanceHolder {
    private static final MessagePreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagePreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
