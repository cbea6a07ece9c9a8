package app.calendar;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the key of the calendar select view model.
 */
public abstract class CalendarSelectViewModelKeyProvider implements Provider<String> {
  /**
   * checkNotNull cannot fail here, because the key is a string literal.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CalendarSelectViewModelKeys.viewModelClassName());
  }
}
