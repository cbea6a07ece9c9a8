package signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which SignUpViewModel stands in the Hilt view model map.
 */
public final class SignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.authorization.signup.SignUpViewModel");
  }

  private static final class InstanceHolder {
    private static final SignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
