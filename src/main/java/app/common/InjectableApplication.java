package app.common;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.garrebex.androidapp.TiimoApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TiimoApplication: owns the singleton component, built on first use from the
 * application context, and injects the application's fields before its onCreate body runs.
 */
public abstract class InjectableApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(InjectableApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  // Members are injected only once per instance.
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((TiimoApplicationInjector) generatedComponent()).injectTiimoApplication(UnsafeCasts.<TiimoApplication>unsafeCast(this));
    }
  }
}
