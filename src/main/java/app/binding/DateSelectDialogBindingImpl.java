/*
 * Binds a date selection dialog: a calendar view and five buttons inside a root linear layout,
 * driven by a DatePickerState. Setting that state raises dirty bit 0 and requests a rebind.
 * executeBindings then reads the state's clearable flag, selected date, note and range flag and
 * pushes them into the calendar and the weekly button; on a full invalidation it also attaches
 * click listeners to the five buttons. Each listener carries a numeric id that comes back through
 * onClick, which calls the matching state action only when a state is set. Dirty flags are read
 * and written under a lock on this binding.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.core.util.BindingAdaptersKt;
import adapters.TextBindingAdapters;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import datepicker.CalendarViewKt;
import datepicker.DatePickerState;
import org.threeten.bp.LocalDate;

public class DateSelectDialogBindingImpl extends DateSelectDialogBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id table, all seven slots used below (0 to 6) come from the layout's own binding
        // tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // View Listeners
    private final View.OnClickListener mCallback5;
    /**
     * Each callback is a ClickListener created with its own id from 1 to 5, and onClick switches
     * on that id.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DateSelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the mapped view array: the root plus six bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DateSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCalendarView) bindings[4]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
        );
        // Each bound view has its layout tag cleared once it is mapped.
        this.calendarView.setTag(null);
        this.dailyButton.setTag(null);
        this.weeklyButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.everySecondWeekButton.setTag(null);
        this.weekdaysButton.setTag(null);
        this.monthlyButton.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the binding pass it schedules
        // attaches them to the buttons.
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set here. executeBindings tests 0x5 as well as 0x4, and 0x4 & 0x5 is
            // nonzero, so the first pass binds both the values taken from the state and the click
            // listeners.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no local field id is handled and every change
        // report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setThemeViewModel(@Nullable ThemeViewModel ThemeViewModel) {
        // Only the field is stored: no dirty bit is raised, no rebind is requested, and
        // executeBindings does not read it.
        this.mThemeViewModel = ThemeViewModel;
    }

    @Override
    public final void onClick(int callbackId, View eventArg) {
        // Ids map to actions as follows: 1 selectToday, 2 selectTomorrow, 3 openNote, 4 cancel and
        // 5 confirm. When no state is set, every click does nothing.
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                // dateSelectViewModel
                DatePickerState dateSelectViewModel = this.mDateSelectViewModel;
                // dateSelectViewModel != null
                boolean dateSelectViewModelJavaLangObjectNull = false;


                dateSelectViewModelJavaLangObjectNull = (dateSelectViewModel) != (null);
                if (dateSelectViewModelJavaLangObjectNull) {




                    dateSelectViewModel.selectToday();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dateSelectViewModel
                DatePickerState dateSelectViewModel = this.mDateSelectViewModel;
                // dateSelectViewModel != null
                boolean dateSelectViewModelJavaLangObjectNull = false;


                dateSelectViewModelJavaLangObjectNull = (dateSelectViewModel) != (null);
                if (dateSelectViewModelJavaLangObjectNull) {




                    dateSelectViewModel.selectTomorrow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dateSelectViewModel
                DatePickerState dateSelectViewModel = this.mDateSelectViewModel;
                // dateSelectViewModel != null
                boolean dateSelectViewModelJavaLangObjectNull = false;


                dateSelectViewModelJavaLangObjectNull = (dateSelectViewModel) != (null);
                if (dateSelectViewModelJavaLangObjectNull) {




                    dateSelectViewModel.openNote();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // dateSelectViewModel
                DatePickerState dateSelectViewModel = this.mDateSelectViewModel;
                // dateSelectViewModel != null
                boolean dateSelectViewModelJavaLangObjectNull = false;


                dateSelectViewModelJavaLangObjectNull = (dateSelectViewModel) != (null);
                if (dateSelectViewModelJavaLangObjectNull) {




                    dateSelectViewModel.cancel();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // dateSelectViewModel
                DatePickerState dateSelectViewModel = this.mDateSelectViewModel;
                // dateSelectViewModel != null
                boolean dateSelectViewModelJavaLangObjectNull = false;


                dateSelectViewModelJavaLangObjectNull = (dateSelectViewModel) != (null);
                if (dateSelectViewModelJavaLangObjectNull) {




                    dateSelectViewModel.confirm();
                }
                break;
            }
        }
    }

    @Override
    public void setDateSelectViewModel(@Nullable DatePickerState DateSelectViewModel) {
        this.mDateSelectViewModel = DateSelectViewModel;
        synchronized (this) {
            // Bit 0 falls inside the 0x5 mask, so the next pass re-reads every value taken from
            // the state. It leaves the listeners alone, because only bit 2 covers them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of having its bits lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read into a local once, so every binding below sees the same object even if
        // the setter runs meanwhile.
        DatePickerState dateSelectViewModel = this.mDateSelectViewModel;
        boolean Clearable = false;
        String Note = null;
        Drawable androidMaterialButtonIconDrawableWeeklyButtonAndroidAttrDrawableIcLockAndroidAttrDrawableIcArrowUp = null;
        LocalDate selectedDate = null;
        boolean rangeEnabled = false;

        if ((dirtyFlags & 0x5L) != 0) {



            // With a null state the defaults stand: not clearable, no date, no note and ranges
            // off, which hides the weekly button.
            if (dateSelectViewModel != null) {
                // read dateSelectViewModel.clearable()
                Clearable = dateSelectViewModel.isClearable();
                selectedDate = dateSelectViewModel.getSelectedDate();
                Note = dateSelectViewModel.getNote();
                // read dateSelectViewModel.rangeEnabled()
                rangeEnabled = dateSelectViewModel.isRangeEnabled();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(Clearable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // A clearable state gets the up-arrow drawable and any other state gets the lock
            // drawable, loaded with the weekly button's context.
            androidMaterialButtonIconDrawableWeeklyButtonAndroidAttrDrawableIcLockAndroidAttrDrawableIcArrowUp = AppCompatResources.getDrawable(weeklyButton.getContext(), (Clearable) ? R.drawable.ic_arrow_up : R.drawable.ic_lock);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The calendar gets the state itself as the target for date changes, then shows the
            // selected date, which may be null.
            CalendarViewKt.bindDateChangedListener(this.calendarView, dateSelectViewModel);
            CalendarViewKt.selectDate(this.calendarView, selectedDate);
            TextBindingAdapters.setText(this.weeklyButton, Note);
            this.weeklyButton.setIcon(androidMaterialButtonIconDrawableWeeklyButtonAndroidAttrDrawableIcLockAndroidAttrDrawableIcArrowUp);
            // The weekly button shows the note text and the chosen icon, and it is visible only
            // when the state enables ranges.
            BindingAdaptersKt.bindIsVisible(this.weeklyButton, rangeEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This block runs only when bit 2 is set, which only invalidateAll does. So the
            // decorator and the listeners are applied on a full invalidation and not on each state
            // change.
            CalendarViewKt.applySelectionDecorator(this.calendarView, true);
            // Each button is tied to one onClick id: daily 4, weekly 3, every second week 5,
            // weekdays 1 and monthly 2.
            this.dailyButton.setOnClickListener(this.mCallback4);
            this.weeklyButton.setOnClickListener(this.mCallback3);
            this.everySecondWeekButton.setOnClickListener(this.mCallback5);
            this.weekdaysButton.setOnClickListener(this.mCallback1);
            this.monthlyButton.setOnClickListener(this.mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dateSelectViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): dateSelectViewModel.clearable() ? false
        flag 4 (0x10L): dateSelectViewModel.clearable() ? true
    flag mapping end*/
}
