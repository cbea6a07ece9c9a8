package login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which LoginViewModel stands in the Hilt view model map.
 */
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.authorization.login.LoginViewModel");
  }

  private static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
