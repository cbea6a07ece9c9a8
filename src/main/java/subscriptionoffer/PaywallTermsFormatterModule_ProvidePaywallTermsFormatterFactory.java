/*
 * Wraps the module and a context provider so that Dagger can ask for a terms formatter on demand.
 * Each get pulls a context and routes it through the static provide method.
 */
package subscriptionoffer;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import paywall.PaywallTermsFormatter;

public final class PaywallTermsFormatterModule_ProvidePaywallTermsFormatterFactory implements Factory<PaywallTermsFormatter> {
  private final PaywallTermsFormatterModule module;

  /**
   * Read lazily: a context is fetched on each get, not at construction.
   */
  private final Provider<Context> contextProvider;

  public PaywallTermsFormatterModule_ProvidePaywallTermsFormatterFactory(
      PaywallTermsFormatterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaywallTermsFormatter get() {
    // Each get yields a new formatter, since the module caches nothing.
    return providePaywallTermsFormatter(module, contextProvider.get());
  }

  public static PaywallTermsFormatterModule_ProvidePaywallTermsFormatterFactory create(
      PaywallTermsFormatterModule module, Provider<Context> contextProvider) {
    return new PaywallTermsFormatterModule_ProvidePaywallTermsFormatterFactory(module, contextProvider);
  }

  public static PaywallTermsFormatter providePaywallTermsFormatter(
      PaywallTermsFormatterModule instance, Context context) {
    // Throws if the module returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePaywallTermsFormatter(context));
  }
}
