package app.common;

import com.garrebex.androidapp.TiimoApplication;

/**
 * Injects the application's fields; InjectableApplication casts its component to this.
 */
public interface TiimoApplicationInjector {
  void injectTiimoApplication(TiimoApplication tiimoApplication);
}
