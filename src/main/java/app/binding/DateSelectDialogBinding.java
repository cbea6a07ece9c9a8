/*
 * Holds the date selection dialog's calendar and its five repeat-option buttons, plus protected
 * slots for the two view models its layout uses. The class is abstract: a subclass implements the
 * two setters. The static inflate methods obtain an instance for the date_select_dialog layout
 * through the data binding library's inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ThemeViewModel;

import datepicker.DatePickerState;

public abstract class DateSelectDialogBinding extends ViewDataBinding {
  public final MaterialCalendarView calendarView;
  public final MaterialButton dailyButton;
  public final MaterialButton everySecondWeekButton;
  public final MaterialButton monthlyButton;
  public final MaterialButton weekdaysButton;
  public final MaterialButton weeklyButton;
  protected DatePickerState mDateSelectViewModel;
  protected ThemeViewModel mThemeViewModel;

  /**
   * The button parameters come in a different order from the field declarations, so callers must
   * pass them in parameter order: daily, weekly, every second week, weekdays, monthly. Each one is
   * assigned to its field by name.
   */
  protected DateSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView calendarView, MaterialButton dailyButton, MaterialButton weeklyButton,
      MaterialButton everySecondWeekButton, MaterialButton weekdaysButton,
      MaterialButton monthlyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.dailyButton = dailyButton;
    this.weeklyButton = weeklyButton;
    this.everySecondWeekButton = everySecondWeekButton;
    this.weekdaysButton = weekdaysButton;
    this.monthlyButton = monthlyButton;
  }

  public static DateSelectDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument form with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DateSelectDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.date_select_dialog, root, attachToRoot, component);
  }

  public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

  public abstract void setDateSelectViewModel(DatePickerState dateSelectViewModel);
}
