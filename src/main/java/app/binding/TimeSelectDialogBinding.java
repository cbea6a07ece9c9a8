/*
 * Binds the time selection dialog: hour and minute pickers, up and down icons, two buttons, a
 * label, and start, end and duration texts, all driven by one TimePickerViewModel variable. It
 * offers only bind, so the dialog's view must already be inflated from time_select_dialog before
 * it is wrapped. Callers then pass the view model to setState so the layout can read it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.checklist.TimePickerViewModel;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;
import com.garrebex.androidapp.R;

public abstract class TimeSelectDialogBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final TextView label;

  public final NumberPicker hourPicker;

  public final ImageView upIcon;

  public final ImageView downIcon;

  public final NumberPicker minutePicker;

  public final MaterialButton secondButton;

  public final TextView startText;

  public final TextView endText;

  public final TextView durationText;

  /**
   * The dialog's state object; it stays null until setState stores one.
   */
  protected TimePickerViewModel mState;

  protected TimeSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView label, NumberPicker hourPicker, ImageView upIcon,
      ImageView downIcon, NumberPicker minutePicker, MaterialButton secondButton, TextView startText,
      TextView endText, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.label = label;
    this.hourPicker = hourPicker;
    this.upIcon = upIcon;
    this.downIcon = downIcon;
    this.minutePicker = minutePicker;
    this.secondButton = secondButton;
    this.startText = startText;
    this.endText = endText;
    this.durationText = durationText;
  }

  /**
   * Abstract; a concrete binding stores the view model in mState and updates the pickers and texts
   * from it.
   */
  public abstract void setState(TimePickerViewModel state);

  public static TimeSelectDialogBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the default component fetched above is not used.
    return bind(view, null);
  }

  public static TimeSelectDialogBinding bind(View view, Object component) {
    // ViewDataBinding.bind attaches a binding to the existing view for time_select_dialog, and the
    // cast requires that binding to subclass this type.
    return (TimeSelectDialogBinding)ViewDataBinding.bind(component, view, R.layout.time_select_dialog);
  }
}
