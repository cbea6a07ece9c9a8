/*
 * A Dagger factory that yields the TiimoApplication by passing the provided Context through
 * TiimoApplicationModule.toApp. Each get() reads the context provider again, and the static
 * provide method lets other generated code reuse the same conversion.
 */
package app.common;

import android.content.Context;
import com.garrebex.androidapp.TiimoApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TiimoApplicationModule_ProvideTiimoApplicationFactory implements Factory<TiimoApplication> {
  private final TiimoApplicationModule module;

  private final Provider<Context> contextProvider;

  public TiimoApplicationModule_ProvideTiimoApplicationFactory(TiimoApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TiimoApplication get() {
    return provideTiimoApplication(module, contextProvider.get());
  }

  public static TiimoApplicationModule_ProvideTiimoApplicationFactory create(
      TiimoApplicationModule module, Provider<Context> contextProvider) {
    return new TiimoApplicationModule_ProvideTiimoApplicationFactory(module, contextProvider);
  }

  public static TiimoApplication provideTiimoApplication(TiimoApplicationModule instance,
      Context context) {
    // The Context reaching this method must be the application object, or every get() fails.
    return Preconditions.checkNotNullFromProvides(instance.toApp(context));
  }
}
