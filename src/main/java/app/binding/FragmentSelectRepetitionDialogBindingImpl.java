/*
 * Shows a repetition choice: eight buttons take selected or unselected colors from the repetition
 * type held by a RepetitionViewModel, and an icon's visibility follows whether custom repetition
 * is allowed. Ten ClickListener objects carry a source id back to onClick, which calls the
 * matching method on the current view model. setRecurrence and the change callbacks for the view
 * model and its repetitionType field OR bits into dirtyFlags and ask for a rebind. executeBindings
 * takes and clears them, re-registers the field observer and recomputes colors and visibility. Bit
 * 0x1 is the repetitionType field, 0x2 the view model and 0x4 full invalidation, the only bit that
 * attaches listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.repeat.RepetitionViewModel;

import callback.ClickListener;

import com.garrebex.core.data.database.RecurrenceType;
import com.garrebex.core.util.BindingAdaptersKt;

import adapters.ColorStateListHelper;

/**
 * Concrete binding for the repetition dialog. Each clickable view gets a ClickListener built with
 * this handler and a source id, and onClick switches on that id.
 */
public class FragmentSelectRepetitionDialogBindingImpl extends FragmentSelectRepetitionDialogBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final Button dailyButton;
  private final Button everySecondWeekButton;
  private final Button monthlyButton;
  private final Button noRepeatButton;
  private final Button weekdaysButton;
  private final Button weeklyButton;
  private final Button yearlyButton;
  private final View.OnClickListener customListener;
  private final View.OnClickListener dailyListener;
  private final View.OnClickListener doneListener;
  private final View.OnClickListener clearListener;
  private final View.OnClickListener everySecondWeekListener;
  private final View.OnClickListener monthlyListener;
  private final View.OnClickListener noRepeatListener;
  private final View.OnClickListener weekdaysListener;
  private final View.OnClickListener weeklyListener;
  private final View.OnClickListener yearlyListener;
  private final LinearLayout recurrenceLayout;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x4.
   */
  private long dirtyFlags = -1L;

  public FragmentSelectRepetitionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 slots: 0 is the root LinearLayout, 1 to 6 the daily, weekly, every-second-week, weekdays,
    // monthly and yearly buttons, 7 button, 8 icon, 9 the no-repeat button, 10 title and 11
    // subtitle.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentSelectRepetitionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observed-field slots: 0 for the repetitionType field and 1 for the view model, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2, (Button) bindings[7], (ImageView) bindings[8], (TextView) bindings[10], (TextView) bindings[11]);
    this.button.setTag(null);
    this.icon.setTag(null);
    this.recurrenceLayout = (LinearLayout) bindings[0];
    this.recurrenceLayout.setTag(null);
    this.dailyButton = (Button) bindings[1];
    this.dailyButton.setTag(null);
    this.weeklyButton = (Button) bindings[2];
    this.weeklyButton.setTag(null);
    this.everySecondWeekButton = (Button) bindings[3];
    this.everySecondWeekButton.setTag(null);
    this.weekdaysButton = (Button) bindings[4];
    this.weekdaysButton.setTag(null);
    this.monthlyButton = (Button) bindings[5];
    this.monthlyButton.setTag(null);
    this.yearlyButton = (Button) bindings[6];
    this.yearlyButton.setTag(null);
    this.noRepeatButton = (Button) bindings[9];
    this.noRepeatButton.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Each number here must match a case in onClick. 1 to 6 set Daily through Yearly, 7 calls
    // selectCustom, 8 sets NO_REPEAT, 9 calls cancel and 10 calls save.
    this.monthlyListener = new ClickListener(this, 5);
    this.dailyListener = new ClickListener(this, 1);
    // Id 9 routes to cancel in onClick; executeBindings attaches this listener to title.
    this.customListener = new ClickListener(this, 9);
    this.yearlyListener = new ClickListener(this, 6);
    this.weeklyListener = new ClickListener(this, 2);
    // Id 7 routes to selectCustom; executeBindings attaches this listener to button, the view from
    // slot 7.
    this.clearListener = new ClickListener(this, 7);
    this.everySecondWeekListener = new ClickListener(this, 3);
    // Id 10 routes to save; executeBindings attaches this listener to subtitle.
    this.doneListener = new ClickListener(this, 10);
    this.weekdaysListener = new ClickListener(this, 4);
    this.noRepeatListener = new ClickListener(this, 8);
    // Sets 0x4, so the first pass attaches every listener, computes all colors and sets the icon.
    invalidateAll();
  }

  private boolean onViewModelChanged(RepetitionViewModel recurrence,
      int fieldId) {
    // Only field id 0 counts; bit 0x2 makes the next pass re-read customAllowed as well as the
    // repetition type.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onRecurrenceChanged(
      ObservableField<RecurrenceType> repetitionType, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x1 redoes the button colors (mask 0x7) but not the icon, whose masks are 0x6.
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies inside every mask executeBindings tests (0x7, 0x6 and 0x4), so it alone forces
      // every step, listener attachment included.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // BR holds no id for this layout's variables, so no id is taken.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the repetitionType field registered in executeBindings; slot 1 is the view model
    // registered in setRecurrence.
    switch (localFieldId) {
      case 0:
        return onRecurrenceChanged((ObservableField<RecurrenceType>) object, fieldId);
      case 1:
        return onViewModelChanged((RepetitionViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setRecurrence(RepetitionViewModel recurrence) {
    // Registering before storing moves the observer from the previous view model to this one.
    updateRegistration(1, recurrence);
    this.mRecurrence = recurrence;
    synchronized (this) {
      // Only 0x2 is set here; the new view model's repetitionType field is registered on slot 0
      // during the pass that follows.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // sourceId comes from the ClickListener made in the constructor. Each case reads mRecurrence
    // once into a local and does nothing when it is null, so clicks before setRecurrence have no
    // effect; an id outside 1 to 10 matches no case.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          recurrence.setRepetitionType(RecurrenceType.Daily);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          recurrence.setRepetitionType(RecurrenceType.Weekly);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          recurrence.setRepetitionType(RecurrenceType.EverySecondWeek);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          recurrence.setRepetitionType(RecurrenceType.Weekdays);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          recurrence.setRepetitionType(RecurrenceType.Monthly);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          recurrence.setRepetitionType(RecurrenceType.Yearly);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          // Reached through clearListener, which is attached to button.
          recurrence.selectCustom();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          recurrence.setRepetitionType(RecurrenceType.NO_REPEAT);
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          // Reached through customListener, which is attached to title.
          recurrence.cancel();
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        // recurrence
        RepetitionViewModel recurrence = mRecurrence;
        // recurrence != null
        boolean recurrence_javaLangObjectNull = false;


        recurrence_javaLangObjectNull = (recurrence) != (null);
        if (recurrence_javaLangObjectNull) {


          // Reached through doneListener, which is attached to subtitle.
          recurrence.save();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the bits under the lock leaves any change that arrives mid-pass for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // field recurrence
    RepetitionViewModel recurrence = mRecurrence;
    // field recurrence.customAllowed
    boolean recurrenceCustomAllowed = false;
    // the icon is visible while custom repetition is not allowed
    boolean iconVisible = false;
    // recurrence.repetitionType
    ObservableField<RecurrenceType> recurrenceRepetitionType = null;
    // recurrence.repetitionType.get()
    RecurrenceType repetitionType = null;
    int customTextColor = 0;
    int customBackgroundColor = 0;
    int dailyTextColor = 0;
    int dailyBackgroundColor = 0;
    int weeklyTextColor = 0;
    int weeklyBackgroundColor = 0;
    int everySecondWeekTextColor = 0;
    int everySecondWeekBackgroundColor = 0;
    int weekdaysTextColor = 0;
    int weekdaysBackgroundColor = 0;
    int monthlyTextColor = 0;
    int monthlyBackgroundColor = 0;
    int yearlyTextColor = 0;
    int yearlyBackgroundColor = 0;
    int noRepeatTextColor = 0;
    int noRepeatBackgroundColor = 0;

    // True when any of 0x1, 0x2 or 0x4 is set.
    if ((dirtyFlags & 0x7L) != 0) {
      // customAllowed is re-read only for a view model change or full invalidation. On a
      // field-only change iconVisible keeps its default, but the icon is not touched then because
      // its update uses the same 0x6 mask.
      if ((dirtyFlags & 0x6L) != 0) {
        // With no view model customAllowed stays false, so iconVisible becomes true.
        if (recurrence != null) {
          // read recurrence.customAllowed
          recurrenceCustomAllowed = recurrence.isCustomAllowed();
        }
        // read !(recurrence.customAllowed)
        iconVisible = !recurrenceCustomAllowed;
      }
      if (recurrence != null) {
        // read recurrence.repetitionType
        recurrenceRepetitionType = recurrence.getRepetitionType();
      }
      // Re-registering slot 0 on every pass keeps the observer on the current view model's field
      // after the view model is swapped.
      updateRegistration(0, recurrenceRepetitionType);
      if (recurrenceRepetitionType != null) {
        // read recurrence.repetitionType.get()
        repetitionType = recurrenceRepetitionType.get();
      }

      // The eight tests compare enum constants by reference. A null type, from a missing view
      // model or field value, makes all eight false, so every button takes unselected colors.
      boolean isWeekdays = repetitionType == RecurrenceType.Weekdays;
      boolean isWeekly = repetitionType == RecurrenceType.Weekly;
      boolean isEverySecondWeek = repetitionType == RecurrenceType.EverySecondWeek;
      boolean isDaily = repetitionType == RecurrenceType.Daily;
      boolean isMonthly = repetitionType == RecurrenceType.Monthly;
      boolean isNoRepeat = repetitionType == RecurrenceType.NO_REPEAT;
      boolean isYearly = repetitionType == RecurrenceType.Yearly;
      boolean isCustom = repetitionType == RecurrenceType.Custom;

      // mark the chosen branch of each condition in the dirty flags
      if ((dirtyFlags & 0x7L) != 0) {
        if (isWeekdays) {
          dirtyFlags |= 0x4000L | 0x400000000L;
        } else {
          dirtyFlags |= 0x2000L | 0x200000000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isWeekly) {
          dirtyFlags |= 0x40000L | 0x100000000L;
        } else {
          dirtyFlags |= 0x20000L | 0x80000000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isEverySecondWeek) {
          dirtyFlags |= 0x400L | 0x4000000L;
        } else {
          dirtyFlags |= 0x200L | 0x2000000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isDaily) {
          dirtyFlags |= 0x1000000L | 0x40000000L;
        } else {
          dirtyFlags |= 0x800000L | 0x20000000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isMonthly) {
          dirtyFlags |= 0x400000L | 0x10000000L;
        } else {
          dirtyFlags |= 0x200000L | 0x8000000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isNoRepeat) {
          dirtyFlags |= 0x40L | 0x1000L;
        } else {
          dirtyFlags |= 0x20L | 0x800L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isYearly) {
          dirtyFlags |= 0x10L | 0x100000L;
        } else {
          dirtyFlags |= 0x8L | 0x80000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (isCustom) {
          dirtyFlags |= 0x100L | 0x10000L;
        } else {
          dirtyFlags |= 0x80L | 0x8000L;
        }
      }

      // selected buttons use the inverse colors
      weekdaysTextColor = ViewDataBinding.getColorFromResource(this.weekdaysButton, isWeekdays ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
      // Example: with type Weekly only the weekly button gets text_black_inverse and
      // background_inverse, while the other seven get text_black and
      // tertiary_button_background_filled.
      weekdaysBackgroundColor = ViewDataBinding.getColorFromResource(this.weekdaysButton, isWeekdays ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      weeklyTextColor = ViewDataBinding.getColorFromResource(this.weeklyButton, isWeekly ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
      weeklyBackgroundColor = ViewDataBinding.getColorFromResource(this.weeklyButton, isWeekly ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      everySecondWeekTextColor = ViewDataBinding.getColorFromResource(this.everySecondWeekButton, isEverySecondWeek ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
      everySecondWeekBackgroundColor = ViewDataBinding.getColorFromResource(this.everySecondWeekButton, isEverySecondWeek ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      dailyTextColor = ViewDataBinding.getColorFromResource(this.dailyButton, isDaily ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
      dailyBackgroundColor = ViewDataBinding.getColorFromResource(this.dailyButton, isDaily ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      monthlyTextColor = ViewDataBinding.getColorFromResource(this.monthlyButton, isMonthly ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
      monthlyBackgroundColor = ViewDataBinding.getColorFromResource(this.monthlyButton, isMonthly ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      noRepeatBackgroundColor = ViewDataBinding.getColorFromResource(this.noRepeatButton, isNoRepeat ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      noRepeatTextColor = ViewDataBinding.getColorFromResource(this.noRepeatButton, isNoRepeat ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
      yearlyTextColor = ViewDataBinding.getColorFromResource(this.yearlyButton, isYearly ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
      yearlyBackgroundColor = ViewDataBinding.getColorFromResource(this.yearlyButton, isYearly ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      // The Custom state is shown on button, the view from slot 7.
      customBackgroundColor = ViewDataBinding.getColorFromResource(this.button, isCustom ? com.garrebex.androidapp.R.color.background_inverse : com.garrebex.androidapp.R.color.tertiary_button_background_filled);
      customTextColor = ViewDataBinding.getColorFromResource(this.button, isCustom ? com.garrebex.androidapp.R.color.text_black_inverse : com.garrebex.androidapp.R.color.text_black);
    }
    // batch finished

    if ((dirtyFlags & 0x7L) != 0) {
      // setBackgroundTintList exists from API 21, so on older versions the backgrounds are left as
      // they are and only the text colors below change.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.button.setBackgroundTintList(ColorStateListHelper.fromColor(customBackgroundColor));
        this.dailyButton.setBackgroundTintList(ColorStateListHelper.fromColor(dailyBackgroundColor));
        this.weeklyButton.setBackgroundTintList(ColorStateListHelper.fromColor(weeklyBackgroundColor));
        this.everySecondWeekButton.setBackgroundTintList(ColorStateListHelper.fromColor(everySecondWeekBackgroundColor));
        this.weekdaysButton.setBackgroundTintList(ColorStateListHelper.fromColor(weekdaysBackgroundColor));
        this.monthlyButton.setBackgroundTintList(ColorStateListHelper.fromColor(monthlyBackgroundColor));
        this.yearlyButton.setBackgroundTintList(ColorStateListHelper.fromColor(yearlyBackgroundColor));
        this.noRepeatButton.setBackgroundTintList(ColorStateListHelper.fromColor(noRepeatBackgroundColor));
      }
      // Text colors are applied on every API level.
      this.button.setTextColor(customTextColor);
      this.dailyButton.setTextColor(dailyTextColor);
      this.weeklyButton.setTextColor(weeklyTextColor);
      this.everySecondWeekButton.setTextColor(everySecondWeekTextColor);
      this.weekdaysButton.setTextColor(weekdaysTextColor);
      this.monthlyButton.setTextColor(monthlyTextColor);
      this.yearlyButton.setTextColor(yearlyTextColor);
      this.noRepeatButton.setTextColor(noRepeatTextColor);
    }
    // The listeners are final and do not depend on the view model, so they are set only on full
    // invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.button.setOnClickListener(clearListener);
      this.dailyButton.setOnClickListener(dailyListener);
      this.weeklyButton.setOnClickListener(weeklyListener);
      this.everySecondWeekButton.setOnClickListener(everySecondWeekListener);
      this.weekdaysButton.setOnClickListener(weekdaysListener);
      this.monthlyButton.setOnClickListener(monthlyListener);
      this.yearlyButton.setOnClickListener(yearlyListener);
      this.noRepeatButton.setOnClickListener(noRepeatListener);
      this.title.setOnClickListener(customListener);
      this.subtitle.setOnClickListener(doneListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Passes iconVisible, which is true when custom repetition is not allowed or no view model
      // is set.
      BindingAdaptersKt.bindIsVisible(this.icon, iconVisible);
    }
  }
}
