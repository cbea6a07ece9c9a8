package app.calendar;

/**
 * Holds the class name that keys the calendar select view model.
 */
public abstract class CalendarSelectViewModelKeys {
  /**
   * Key for the calendar select view model.
   */
  public static String viewModelClassName() {
    // If that view model class is renamed, this string must change with it.
    return "com.garrebex.androidapp.ui.me.calendar.CalendarSelectViewModel";
  }
}
