package app.calendar;

import androidx.annotation.NonNull;

/**
 * Injects dependencies into the calendar select dialog fragment.
 */
public interface CalendarSelectFragmentInjector {
  
  /**
   * HiltBaseFragment.injectIfNeeded calls this at most once per fragment instance.
   */
  void injectFragment(@NonNull CalendarSelectDialogFragment fragment);
}
