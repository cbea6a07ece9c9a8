package app.calendar;

import app.di.Provider;
import app.util.nullness.NullChecks;

/**
 * Provides the key of the calendar select view model.
 */
public abstract class CalendarSelectViewModelKeyProvider implements Provider {
  /**
   * checkNotNull cannot fail here, because the key is a string literal.
   */
  public static String getViewModelKey() {
    return NullChecks.checkNotNull(CalendarSelectViewModelKeys.viewModelClassName());
  }
}
