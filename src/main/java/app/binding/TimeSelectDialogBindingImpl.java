/*
 * Binds a time-selection dialog to a TimePickerViewModel held in mState: two number pickers show
 * hours and minutes, two text views show the start and end times, and a switch toggles the view
 * model's noTimeFlag. Two containers are shown, hidden, enabled or greyed out from the view
 * model's editability. Six observables are registered under local ids 0 to 5, each setting the
 * dirty bit listed in the flag mapping at the end, while setState sets 0x40 and invalidateAll sets
 * 0x80. executeBindings reads only the values whose bits are set and applies them; the switch
 * writes back through switchListener, so noTimeFlag is bound both ways.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;
import com.garrebex.androidapp.R;
import com.garrebex.core.util.BindingAdaptersKt;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import org.threeten.bp.LocalTime;
import app.ui.checklist.NumberPickerBindingsKt;
import app.ui.checklist.TimePickerViewModel;
import app.ui.checklist.ValueChangeListener;

public class TimeSelectDialogBindingImpl extends TimeSelectDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Runs when the switch's checked state changes and copies it into viewModel.noTimeFlag; with no
   * view model or no flag the change is dropped. When the value differs, setting it notifies the
   * flag's observers, which sets bits 0x4 and 0x10 here and schedules a rebind.
   */
  private InverseBindingListener switchListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of: viewModel.noTimeFlag
      boolean viewModelNoTimeFlagBoolean = toggleSwitch.isChecked();
      // viewModel
      TimePickerViewModel viewModel = TimeSelectDialogBindingImpl.this.mState;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.noTimeFlag
      ObservableBoolean viewModelNoTimeFlag = null;
      // viewModel.noTimeFlag != null
      boolean viewModelNoTimeFlagJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelNoTimeFlag = viewModel.getNoTimeFlag();

        viewModelNoTimeFlagJavaLangObjectNull = (viewModelNoTimeFlag) != (null);
        if (viewModelNoTimeFlagJavaLangObjectNull) {




          viewModelNoTimeFlag.set(((boolean) (viewModelNoTimeFlagBoolean)));
        }
      }
    }
  };
  static {
    // Views without bindings get fixed indices 8 to 13, so mapBindings places them after the bound
    // views 0 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView17, 8);
    sViewsWithIds.put(R.id.textView60, 9);
    sViewsWithIds.put(R.id.imageView18, 10);
    sViewsWithIds.put(R.id.textView63, 11);
    sViewsWithIds.put(R.id.cancelButton, 12);
    sViewsWithIds.put(R.id.saveButton, 13);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final SwitchCompat toggleSwitch;
  @NonNull
  private final LinearLayout mboundView5;

  public TimeSelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the total view count: bound views 0 to 7 plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private TimeSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observables this binding can track, local ids 0 to 5.
    super(bindingComponent, root, 6
        , (MaterialButton) bindings[12]
        , (TextView) bindings[7]
        , (NumberPicker) bindings[1]
        , (ImageView) bindings[8]
        , (ImageView) bindings[10]
        , (NumberPicker) bindings[2]
        , (MaterialButton) bindings[13]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        );
    this.label.setTag(null);
    this.hourPicker.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.toggleSwitch = (SwitchCompat) bindings[4];
    this.toggleSwitch.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.minutePicker.setTag(null);
    this.startText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask in executeBindings, so a full invalidate rereads and
        // reapplies every value, and 0x80 alone also attaches the switch listeners.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // BR holds no id for this layout's variables, so no id is taken.
      boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration calls: 0 startTime, 1 minutes, 2 and 4 noTimeFlag, 3
    // endTime, 5 hours; each handler sets bit 1 << id.
    switch (localFieldId) {
      case 0 :
        return onChangeFlag1((ObservableField<LocalTime>) object, fieldId);
      case 1 :
        return onChangeFlag2((ObservableLong) object, fieldId);
      case 2 :
        return onChangeFlag4((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeFlag8((ObservableField<LocalTime>) object, fieldId);
      case 4 :
        return onChangeFlag16((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeFlag32((ObservableLong) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFlag1(ObservableField<LocalTime> ViewModelStartTime, int fieldId) {
    // Field id 0 means the observable's value changed; other ids leave the flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlag2(ObservableLong ViewModelMinutes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlag4(ObservableBoolean ViewModelNoTimeFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlag8(ObservableField<LocalTime> ViewModelEndTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlag16(ObservableBoolean ViewModelNoTimeFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlag32(ObservableLong ViewModelHours, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setState(@Nullable TimePickerViewModel state) {
      // The view model is stored without updateRegistration, so bit 0x40 is set only here.
      this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    // Notifies observers of property id 35 before scheduling executeBindings through
    // requestRebind.
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copy and clear under one lock, so changes flagged during the pass survive for the next
      // one.
      mDirtyFlags = 0;
    }
    TimePickerViewModel viewModel = this.mState;
    boolean JavaLangBooleanFalseViewModelCanEditTime=false;
    boolean ViewModelNotEditable=false;
    ValueChangeListener ViewModelHoursListener=null;
    LocalTime ViewModelStartTimeGet=null;
    boolean ViewModelNoTimeFlagGet=false;
    long JavaLangNumberViewModelMinutesGet=0;
    ValueChangeListener ViewModelMinutesListener=null;
    long JavaLangNumberViewModelHoursGet=0;
    boolean ViewModelNoTimeFlagJavaLangObjectNullViewModelNoTimeFlagGet=false;
    boolean ViewModelNoTimeFlagViewModelNoTimeFlagGet=false;
    LocalTime ViewModelEndTimeGet=null;

    if ((dirtyFlags & 0xffL) != 0) {
      // 0xc0 (new state or full rebind) covers values read directly from the view model rather
      // than through an observable. A missing view model leaves canEditTime false and both
      // listeners null, and makes notEditable true.
      if ((dirtyFlags & 0xc0L) != 0) {
        boolean JavaLangBooleanFalseViewModelIsEditable=false;

        if (viewModel != null) {
            // read viewModel.canEditTime()
            JavaLangBooleanFalseViewModelCanEditTime = viewModel.canEditTime();
            // read viewModel.hoursListener
            ViewModelHoursListener = viewModel.getHoursListener();
            // read viewModel.minutesListener
            ViewModelMinutesListener = viewModel.getMinutesListener();
            // read viewModel.isEditable()
            JavaLangBooleanFalseViewModelIsEditable = viewModel.isEditable();
        }


        // read !viewModel.isEditable()
        ViewModelNotEditable = !JavaLangBooleanFalseViewModelIsEditable;
      }
      if ((dirtyFlags & 0xc1L) != 0) {
        ObservableField<LocalTime> ViewModelStartTime=null;
        if (viewModel != null) {
            // read viewModel.startTime
            ViewModelStartTime = viewModel.getStartTime();
        }
        // Re-registering each time points local id 0 at whatever startTime the current view model
        // returns, replacing the previous observable.
        updateRegistration(0, ViewModelStartTime);


        if (ViewModelStartTime != null) {
            // read viewModel.startTime.get()
            ViewModelStartTimeGet = ViewModelStartTime.get();
        }
      }
      // Example: a minutes change alone sets 0x2; 0x2 & 0xc2 is nonzero while 0xc0, 0xc1, 0xc4,
      // 0xc8, 0xd0 and 0xe0 give 0, so only the minute picker is updated.
      if ((dirtyFlags & 0xc2L) != 0) {
        ObservableLong ViewModelMinutes=null;
        if (viewModel != null) {
            // read viewModel.minutes
            ViewModelMinutes = viewModel.getMinutes();
        }
        updateRegistration(1, ViewModelMinutes);


        if (ViewModelMinutes != null) {
            // read viewModel.minutes.get()
            JavaLangNumberViewModelMinutesGet = ViewModelMinutes.get();
        }
      }
      // This noTimeFlag read, under id 2 and bit 0x4, drives only the switch's checked state.
      if ((dirtyFlags & 0xc4L) != 0) {
        ObservableBoolean ViewModelNoTimeFlag1=null;
        if (viewModel != null) {
          // read viewModel.noTimeFlag
          ViewModelNoTimeFlag1 = viewModel.getNoTimeFlag();
        }
        updateRegistration(2, ViewModelNoTimeFlag1);


        if (ViewModelNoTimeFlag1 != null) {
          // read viewModel.noTimeFlag.get()
          ViewModelNoTimeFlagGet = ViewModelNoTimeFlag1.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        ObservableField<LocalTime> ViewModelEndTime=null;
        if (viewModel != null) {
            // read viewModel.endTime
            ViewModelEndTime = viewModel.getEndTime();
        }
        updateRegistration(3, ViewModelEndTime);


        if (ViewModelEndTime != null) {
            // read viewModel.endTime.get()
            ViewModelEndTimeGet = ViewModelEndTime.get();
        }
      }
      // The second noTimeFlag read, under id 4 and bit 0x10, drives container view 5. The view is
      // enabled while the flag is false, and the flag is passed to bindViewGreyOut as is. With no
      // view model or flag the value reads false, so the container is enabled.
      if ((dirtyFlags & 0xd0L) != 0) {
        ObservableBoolean ViewModelNoTimeFlag2=null;
        if (viewModel != null) {
          // read viewModel.noTimeFlag
          ViewModelNoTimeFlag2 = viewModel.getNoTimeFlag();
        }
        updateRegistration(4, ViewModelNoTimeFlag2);


        if (ViewModelNoTimeFlag2 != null) {
          // read viewModel.noTimeFlag.get()
          ViewModelNoTimeFlagViewModelNoTimeFlagGet = ViewModelNoTimeFlag2.get();
        }


        // read viewModel.noTimeFlag.get() == false
        ViewModelNoTimeFlagJavaLangObjectNullViewModelNoTimeFlagGet = (ViewModelNoTimeFlagViewModelNoTimeFlagGet) == (false);
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        ObservableLong ViewModelHours=null;
        if (viewModel != null) {
            // read viewModel.hours
            ViewModelHours = viewModel.getHours();
        }
        updateRegistration(5, ViewModelHours);


        if (ViewModelHours != null) {
            // read viewModel.hours.get()
            JavaLangNumberViewModelHoursGet = ViewModelHours.get();
        }
      }
    }

    // End time goes to label and start time to startText, each through bindTimeToText, which
    // receives null when no view model or time is set.
    if ((dirtyFlags & 0xc8L) != 0) {
      BindingAdaptersKt.bindTimeToText(this.label, ViewModelEndTimeGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      NumberPickerBindingsKt.setPickerValue(this.hourPicker, ((long) (JavaLangNumberViewModelHoursGet)));
    }
    // On a new state, the picker listeners are rebound and visibility is set: view 3 when the view
    // model is not editable, view 5 when it can edit time.
    if ((dirtyFlags & 0xc0L) != 0) {
      NumberPickerBindingsKt.bindOnChangeListener(this.hourPicker, ViewModelHoursListener);
      BindingAdaptersKt.bindIsVisible(this.mboundView3, ViewModelNotEditable);
      BindingAdaptersKt.bindIsVisible(this.mboundView5, JavaLangBooleanFalseViewModelCanEditTime);
      NumberPickerBindingsKt.bindOnChangeListener(this.minutePicker, ViewModelMinutesListener);
    }
    // setChecked pushes the flag into the switch; user toggles come back through switchListener.
    if ((dirtyFlags & 0xc4L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, ViewModelNoTimeFlagGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Set once per full rebind; the null argument means no plain checked-change listener, only
      // the inverse listener.
      CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, switchListener);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      this.mboundView5.setEnabled(ViewModelNoTimeFlagJavaLangObjectNullViewModelNoTimeFlagGet);
      BindingAdaptersKt.bindViewGreyOut(this.mboundView5, ViewModelNoTimeFlagViewModelNoTimeFlagGet, 6);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      NumberPickerBindingsKt.setPickerValue(this.minutePicker, ((long) (JavaLangNumberViewModelMinutesGet)));
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      BindingAdaptersKt.bindTimeToText(this.startText, ViewModelStartTimeGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.startTime
      flag 1 (0x2L): viewModel.minutes
      flag 2 (0x4L): viewModel.noTimeFlag
      flag 3 (0x8L): viewModel.endTime
      flag 4 (0x10L): viewModel.noTimeFlag
      flag 5 (0x20L): viewModel.hours
      flag 6 (0x40L): state
      flag 7 (0x80L): null
  flag mapping end*/
}
