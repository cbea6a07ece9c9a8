package subscriptionoffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the key under which SubscriptionOfferViewModel stands in the Hilt view model map.
 */
public final class SubscriptionOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionOfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is the view model's class name; it must change with the class.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel");
  }

  private static final class InstanceHolder {
    private static final SubscriptionOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionOfferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
