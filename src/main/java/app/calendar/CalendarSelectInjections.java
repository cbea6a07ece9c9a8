package app.calendar;

import com.garrebex.core.domain.services.CalendarService;

/**
 * Sets the calendar service on the calendar select dialog fragment.
 */
public abstract class CalendarSelectInjections {
  /**
   * Assigns the field directly, so calendarService must stay non-private.
   */
  public static void injectCalendarService(CalendarSelectDialogFragment target,
      CalendarService calendarService) {
    target.calendarService = calendarService;
  }
}
