/*
 * Binds the activity form layout to a BaseActivityFormViewModel, a theme colour, a checklist
 * adapter and an item touch helper. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads and
 * re-registers only the LiveData whose bits are set, and pushes the values into the views. Clicks
 * reach onClick through ClickListener instances keyed by a source id and are forwarded to the view
 * model. Two inverse listeners write text typed into titleEdit and notesEdit back to the view
 * model.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.threeten.bp.LocalTime;
import org.threeten.bp.LocalDate;

import com.google.android.material.button.MaterialButton;
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormButtonBinder;
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel;
import com.garrebex.core.data.database.Icon;
import com.garrebex.core.data.database.RecurrenceType;
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;
import com.garrebex.core.views.TiimoIconView;
import com.garrebex.core.views.TiimoIconViewKt;

import app.ui.checklist.ChecklistAdapter;
import callback.ClickListener;
import adapters.TextBindingAdapters;

import java.util.List;

public class ActivityFormBindingImpl extends ActivityFormBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings needs only the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; each id maps to its index in the
     * bindings array, so 14–19 here line up with bindings[14]–bindings[19] in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.garrebex.androidapp.R.id.divider14, 14);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.linearLayout11, 15);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.imageView15, 16);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.textView59, 17);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.divider13, 18);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.lockedFeature, 19);
    }
    /**
     * Fires through the text watcher set in executeBindings when titleEdit's text changes, and
     * writes the text to setDescription. Description is read by a plain getter, not LiveData, so
     * this write causes no rebind; titleEdit is refilled only when the viewModel bit is set.
     */
    private InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleValue = TextBindingAdapters.getTextString(titleEdit);
            BaseActivityFormViewModel viewModel = ActivityFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setDescription(titleValue);
            }
        }
    };
    /**
     * Writes notesEdit's text into the order LiveData. Order is watched in slot 7, so the write
     * sets 0x80 and rebinds, which hands the same string back to notesEdit.
     * TextViewBindingAdapter.setText leaves unchanged text alone, so this does not loop.
     */
    private InverseBindingListener descriptionInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionValue = TextBindingAdapters.getTextString(notesEdit);
            BaseActivityFormViewModel viewModel = ActivityFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelOrder = viewModel.getOrder();
                if (viewModelOrder != null) {
                    // MutableLiveData.setValue must run on the main thread, where text watcher
                    // callbacks run.
                    viewModelOrder.setValue(descriptionValue);
                }
            }
        }
    };
    /**
     * Bits 0x1–0x200 are LiveData slots 0–9 (items, duration, selectedDate, canSave, color,
     * startTime, icon, order, repetition, recurrenceType). 0x400 is viewModel, 0x800 themeColor,
     * 0x1000 itemTouchHelper, 0x2000 adapter and 0x4000 full invalidation. 0x8000–0x40000 record
     * conditional branches. -1 leaves everything pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * The action a listener triggers comes only from its id in onClick, whatever the field is
     * called.
     */
    private final View.OnClickListener reminderClickListener;
    private final View.OnClickListener startDateClickListener;
    private final View.OnClickListener repeatClickListener;
    private final View.OnClickListener endDateClickListener;
    private final View.OnClickListener alarmClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener closeClickListener;

    public ActivityFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 20-slot array; tagged views and the ids in
        // sViewsWithIds land at their index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFormBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // 10 is the number of LiveData slots (0–9) used by onFieldChange and
        // updateLiveDataRegistration. Each cast must match the view type at that index in the
        // layout, or construction throws.
        super(bindingComponent, root, 10
            , (MaterialButton) bindings[9]
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[3]
            , (View) bindings[4]
            , (RecyclerView) bindings[10]
            , (MaterialButton) bindings[7]
            , (View) bindings[18]
            , (View) bindings[14]
            , (MaterialButton) bindings[13]
            , (ImageView) bindings[16]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[19]
            , (MaterialButton) bindings[8]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[17]
            , (TiimoIconView) bindings[2]
            , (MaterialButton) bindings[6]
        );
        // The other views' layout tags serve only to find them during mapping and are cleared.
        // saveButton gets the "AI_Button" tag instead, and its id 6 leads to onAiClicked.
        this.saveButton.setTag("AI_Button");
        this.titleEdit.setTag(null);
        this.notesEdit.setTag(null);
        this.dateText.setTag(null);
        this.colorContainer.setTag(null);
        this.dividerView.setTag(null);
        this.itemList.setTag(null);
        this.addButton.setTag(null);
        this.deleteButton.setTag(null);
        this.iconTwo.setTag(null);
        this.cancelButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.infoIcon.setTag(null);
        this.confirmButton.setTag(null);
        // setRootTag stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // The number is the sourceId handed back to onClick. The switch there
        // picks the action, not the field name. For example, 7 sits on dateText and calls
        // openDateSelect.
        reminderClickListener = new ClickListener(this, 7);
        // Traced through onClick, reminderClickListener's 7 calls openCreateChecklistItem. The
        // rest pair as startDate to openColorSelect, repeat to saveActivity, endDate to
        // openDateSelect, alarm to openTimeSelect, delete to openRepetitionSelect, save to
        // openIconSelect and close to onAiClicked.
        startDateClickListener = new ClickListener(this, 2);
        repeatClickListener = new ClickListener(this, 8);
        endDateClickListener = new ClickListener(this, 4);
        alarmClickListener = new ClickListener(this, 3);
        deleteClickListener = new ClickListener(this, 5);
        saveClickListener = new ClickListener(this, 1);
        closeClickListener = new ClickListener(this, 6);
        // Starts with only the full-invalidation bit, which every mask in executeBindings
        // includes, so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Each onLiveDataNChanged sets slot N's bit (1 << N) and returns true so the base class
     * schedules a rebind. LiveData changes arrive with fieldId 0, and any other id is ignored.
     */
    private boolean onLiveData0Changed(LiveData viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData4Changed(LiveData viewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData1Changed(LiveData viewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData3Changed(MutableLiveData viewModelCanSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData6Changed(LiveData viewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData9Changed(LiveData viewModelRecurrenceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData8Changed(LiveData viewModelRepetition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData2Changed(LiveData viewModelSelectedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData5Changed(LiveData viewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData7Changed(MutableLiveData viewModelOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Non-zero flags mean a bind is still owed; this includes the initial -1 before invalidateAll
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, because 0x4000 already selects every block in executeBindings
     * and other bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, so the caller knows this layout
     * lacks that variable. The value must be a BaseActivityFormViewModel or null, or the cast
     * throws.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((BaseActivityFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, so
     * these cases and those slots must stay in step. An unknown slot returns false and asks for no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((LiveData) object, fieldId);
            case 1 :
                return onLiveData1Changed((LiveData) object, fieldId);
            case 2 :
                return onLiveData2Changed((LiveData) object, fieldId);
            case 3 :
                return onLiveData3Changed((MutableLiveData) object, fieldId);
            case 4 :
                return onLiveData4Changed((LiveData) object, fieldId);
            case 5 :
                return onLiveData5Changed((LiveData) object, fieldId);
            case 6 :
                return onLiveData6Changed((LiveData) object, fieldId);
            case 7 :
                return onLiveData7Changed((MutableLiveData) object, fieldId);
            case 8 :
                return onLiveData8Changed((LiveData) object, fieldId);
            case 9 :
                return onLiveData9Changed((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Setters store the value, set their bit under the same lock executeBindings uses, notify
     * property observers under the given id and request a rebind. The views change only when
     * executeBindings runs.
     */
    @Override
    public void setAdapter(ChecklistAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The sourceId-to-view pairs are: 1 infoIcon, 2 colorContainer, 3 confirmButton, 4
        // addButton, 5 cancelButton, 6 saveButton, 7 dateText, 8 deleteButton; each view opens what
        // it shows (icon, colour, time, date, repetition), 6 is the AI button, 7 adds a checklist
        // item and 8 saves. Each case reads viewModel at click time and does nothing while it is null.
        switch(sourceId) {
            // saveButton, tagged "AI_Button", lands here.
            case 6: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAiClicked();
                }
                break;
            }
            case 3: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openTimeSelect();
                }
                break;
            }
            case 2: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openColorSelect();
                }
                break;
            }
            case 1: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openIconSelect();
                }
                break;
            }
            case 5: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openRepetitionSelect();
                }
                break;
            }
            case 7: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openCreateChecklistItem();
                }
                break;
            }
            case 4: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openDateSelect();
                }
                break;
            }
            case 8: {
                BaseActivityFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveActivity();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets only bit 0x1000, so executeBindings skips the view-model-driven blocks and just calls
     * bindItemTouchHelper on itemList.
     */
    @Override
    public void setItemTouchHelper(ItemTouchHelper ItemTouchHelper) {
        this.itemTouchHelper = ItemTouchHelper;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is in every mask except the themeColor, itemTouchHelper and adapter ones, so a new
     * view model re-reads all ten LiveData and re-registers each slot, dropping observers on the
     * old model's LiveData. A null view model unregisters them all and binds nulls and zeros.
     */
    @Override
    public void setViewModel(BaseActivityFormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Setting the colour marks 0x800. In executeBindings, the outer 0x4fff and the 0x4f00 blocks
     * re-read recurrenceType to recompute noRepeat. Then addButton and confirmButton take
     * themeColor, and cancelButton takes themeColor or text_grey, while text, items and icon stay
     * as they are.
     */
    @Override
    public void setThemeColor(int ThemeColor) {
        this.themeColor = ThemeColor;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being set gets fresh bits and a further rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one set of inputs.
        BaseActivityFormViewModel viewModel = this.viewModel;
        int themeColor = this.themeColor;
        ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
        ChecklistAdapter adapter = this.adapter;
        boolean noRepeat;
        int colorValue;
        List items;
        String order;
        String notesHint;
        long duration;
        LocalTime startTime;
        boolean iconTwoVisible;
        int buttonIconPadding;
        String buttonText;
        String title;
        Integer color;
        Icon icon;
        Drawable buttonIcon;
        RecurrenceType recurrenceType;
        String titleHint;
        RepetitionForCreationDto repetition;
        LocalDate selectedDate;
        // 0x4fff covers all LiveData bits, viewModel, themeColor and full invalidation. When only
        // itemTouchHelper or adapter changed, the else branch leaves every derived value null or
        // zero.
        if ((dirtyFlags & 0x4fffL) != 0) {
            // The view model's plain getters, which are not LiveData, are re-read only when the
            // view model itself is new or everything is invalidated.
            long viewModelFlags = dirtyFlags & 0x4400L;
            if (viewModelFlags != 0) {
                if (viewModel != null) {
                    buttonText = viewModel.getSendText();
                    title = viewModel.getDescription();
                    titleHint = viewModel.getNoteLabel();
                    buttonIcon = viewModel.getSendIcon();
                    notesHint = viewModel.getHeader();
                } else {
                    buttonText = null;
                    title = null;
                    titleHint = null;
                    buttonIcon = null;
                    notesHint = null;
                }
                boolean buttonTextMissing = buttonText == null;
                if (viewModelFlags != 0) {
                    // The upper bits record which branch a conditional value took
                    dirtyFlags |= buttonTextMissing ? 0x10000L : 0x8000L;
                }
                // When getSendText() returns null the padding is 0, so an icon-only button has no
                // gap; any non-null text gives 8, which goes unchanged to setIconPadding.
                buttonIconPadding = buttonTextMissing ? 0 : 8;
            } else {
                buttonIconPadding = 0;
                buttonText = null;
                title = null;
                titleHint = null;
                buttonIcon = null;
                notesHint = null;
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                // updateLiveDataRegistration moves slot 0's observer to this LiveData, or drops it
                // on null, before the value is read, so later changes set bit 0x1.
                LiveData itemsData = viewModel != null ? viewModel.getItemsLiveData() : null;
                updateLiveDataRegistration(0, itemsData);
                items = itemsData != null ? (List) itemsData.getValue() : null;
            } else {
                items = null;
            }
            // Duration and start time are fetched together because bindTime needs both, so a
            // change to either (0x2 or 0x20) re-reads both.
            if ((dirtyFlags & 0x4422L) != 0) {
                LiveData durationData;
                LiveData startTimeData;
                if (viewModel != null) {
                    durationData = viewModel.getDuration();
                    // The start time comes from getSelectedDate() and is cast to LocalTime; a
                    // value of any other type throws ClassCastException.
                    startTimeData = viewModel.getSelectedDate();
                } else {
                    startTimeData = null;
                    durationData = null;
                }
                updateLiveDataRegistration(1, durationData);
                updateLiveDataRegistration(5, startTimeData);
                Long durationValue = durationData != null ? (Long) durationData.getValue() : null;
                startTime = startTimeData != null ? (LocalTime) startTimeData.getValue() : null;
                // safeUnbox turns a null duration into 0L.
                duration = safeUnbox(durationValue);
            } else {
                duration = 0L;
                startTime = null;
            }
            if ((dirtyFlags & 0x4404L) != 0) {
                // The date shown on addButton comes from getCalendar() and is cast to LocalDate.
                LiveData selectedDateData = viewModel != null ? viewModel.getCalendar() : null;
                updateLiveDataRegistration(2, selectedDateData);
                selectedDate = selectedDateData != null ? (LocalDate) selectedDateData.getValue() : null;
            } else {
                selectedDate = null;
            }
            if ((dirtyFlags & 0x4408L) != 0) {
                LiveData canSaveData = viewModel != null ? viewModel.getMutableSaving() : null;
                updateLiveDataRegistration(3, canSaveData);
                // iconTwo is shown while canSave's value is not true. Null unboxes to false, so
                // null and false both make it visible, and true hides it.
                iconTwoVisible = safeUnbox(!safeUnbox(canSaveData != null ? (Boolean) canSaveData.getValue() : null));
            } else {
                iconTwoVisible = false;
            }
            // Colour and icon are fetched together because bindIcon takes both. colorValue is
            // unboxed only when the colour itself changed, since the divider tint is rebound only
            // then.
            if ((dirtyFlags & 0x4450L) != 0) {
                LiveData colorData;
                LiveData iconData;
                if (viewModel != null) {
                    colorData = viewModel.getColor();
                    iconData = viewModel.getIcon();
                } else {
                    iconData = null;
                    colorData = null;
                }
                updateLiveDataRegistration(4, colorData);
                updateLiveDataRegistration(6, iconData);
                color = colorData != null ? (Integer) colorData.getValue() : null;
                icon = iconData != null ? (Icon) iconData.getValue() : null;
                if ((dirtyFlags & 0x4410L) != 0) {
                    // A null colour unboxes to 0.
                    colorValue = safeUnbox(color);
                } else {
                    colorValue = 0;
                }
            } else {
                color = null;
                icon = null;
                colorValue = 0;
            }
            if ((dirtyFlags & 0x4480L) != 0) {
                LiveData orderData = viewModel != null ? viewModel.getOrder() : null;
                updateLiveDataRegistration(7, orderData);
                order = orderData != null ? (String) orderData.getValue() : null;
            } else {
                order = null;
            }
            // 0x4700 covers repetition, recurrenceType, viewModel and full invalidation, matching
            // bindRepetition, which uses both values.
            if ((dirtyFlags & 0x4700L) != 0) {
                LiveData repetitionData = viewModel != null ? viewModel.getRepetition() : null;
                updateLiveDataRegistration(8, repetitionData);
                repetition = repetitionData != null ? (RepetitionForCreationDto) repetitionData.getValue() : null;
            } else {
                repetition = null;
            }
            // 0x4f00 adds repetition's 0x100 and themeColor's 0x800 to the recurrence mask, so
            // recurrenceType is read whenever bindRepetition or cancelButton's colour needs it.
            if ((dirtyFlags & 0x4f00L) != 0) {
                LiveData recurrenceTypeData = viewModel != null ? viewModel.getRecurrenceType() : null;
                updateLiveDataRegistration(9, recurrenceTypeData);
                recurrenceType = recurrenceTypeData != null ? (RecurrenceType) recurrenceTypeData.getValue() : null;
                // 0x4e00 includes themeColor (0x800) because noRepeat also picks cancelButton's
                // colour, which depends on themeColor.
                long recurrenceFlags = dirtyFlags & 0x4e00L;
                if (recurrenceFlags != 0) {
                    // Only the NO_REPEAT constant counts; a null recurrence type gives false, and
                    // so the themeColor colouring.
                    noRepeat = recurrenceType == RecurrenceType.NO_REPEAT;
                    if (recurrenceFlags != 0) {
                        dirtyFlags |= noRepeat ? 0x40000L : 0x20000L;
                    }
                } else {
                    noRepeat = false;
                }
            } else {
                recurrenceType = null;
                noRepeat = false;
            }
        } else {
            titleHint = null;
            order = null;
            buttonIcon = null;
            buttonText = null;
            title = null;
            buttonIconPadding = 0;
            selectedDate = null;
            items = null;
            notesHint = null;
            colorValue = 0;
            startTime = null;
            color = null;
            icon = null;
            recurrenceType = null;
            repetition = null;
            iconTwoVisible = false;
            noRepeat = false;
            duration = 0L;
        }
        // Masks for inputs that are not LiveData; each pairs its own bit with full invalidation.
        long themeColorFlags = dirtyFlags & 0x4800L;
        long itemTouchHelperFlags = dirtyFlags & 0x5000L;
        long adapterFlags = dirtyFlags & 0x6000L;
        // This matches 0x4e00, so cancelButton's colour is redone when themeColor changes even if
        // recurrence did not.
        long repeatColorFlags = dirtyFlags & 0x4e00L;
        int repeatTextColor;
        if (repeatColorFlags != 0) {
            if (noRepeat) {
                // NO_REPEAT draws cancelButton in text_grey. Any other recurrence uses themeColor
                // like the other option buttons.
                repeatTextColor = getColorFromResource(this.cancelButton, com.garrebex.core.R.color.text_grey);
            } else {
                // themeColor goes straight to setTextColor here and below, so it must hold a colour
                // int.
                repeatTextColor = themeColor;
            }
        } else {
            repeatTextColor = 0;
        }
        // Listeners and text watchers are attached only on full invalidation, since they never
        // change afterwards.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.saveButton.setOnClickListener(closeClickListener);
            TextBindingAdapters.setTextWatcher(this.titleEdit, null, null, null, titleInverseListener);
            TextBindingAdapters.setTextWatcher(this.notesEdit, null, null, null, descriptionInverseListener);
            this.dateText.setOnClickListener(reminderClickListener);
            this.colorContainer.setOnClickListener(startDateClickListener);
            this.addButton.setOnClickListener(endDateClickListener);
            this.deleteButton.setOnClickListener(repeatClickListener);
            this.cancelButton.setOnClickListener(deleteClickListener);
            this.infoIcon.setOnClickListener(saveClickListener);
            this.confirmButton.setOnClickListener(alarmClickListener);
        }
        // Hints, title text and the send button's text and icon come from plain getters, so they
        // follow only the viewModel bit; deleteButton shows the send text and icon.
        if ((dirtyFlags & 0x4400L) != 0) {
            this.titleEdit.setHint(titleHint);
            TextBindingAdapters.setText(this.titleEdit, title);
            this.notesEdit.setHint(notesHint);
            TextBindingAdapters.setText(this.deleteButton, buttonText);
            this.deleteButton.setIcon(buttonIcon);
            this.deleteButton.setIconPadding(buttonIconPadding);
        }
        if ((dirtyFlags & 0x4480L) != 0) {
            TextBindingAdapters.setText(this.notesEdit, order);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            // The divider takes the unboxed colour as its tint, which is 0 when the colour is
            // null.
            BindingAdaptersKt.bindBackgroundTint(this.dividerView, colorValue);
        }
        if (adapterFlags != 0) {
            // RecyclerView.setAdapter replaces whatever adapter was attached, each time the
            // adapter bit is set.
            this.itemList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            BindableAdapterKt.setRecyclerViewProperties(this.itemList, items);
        }
        if (itemTouchHelperFlags != 0) {
            // Runs when itemTouchHelper changed or on full invalidation; a null helper is passed
            // on as is.
            BindingAdaptersKt.bindItemTouchHelper(this.itemList, itemTouchHelper);
        }
        if (themeColorFlags != 0) {
            // addButton and confirmButton follow themeColor in text, icon tint and stroke,
            // whatever the view model holds.
            this.addButton.setTextColor(themeColor);
            BindingAdaptersKt.bindIconTint(this.addButton, themeColor);
            BindingAdaptersKt.bindStrokeColor(this.addButton, themeColor);
            this.confirmButton.setTextColor(themeColor);
            BindingAdaptersKt.bindIconTint(this.confirmButton, themeColor);
            BindingAdaptersKt.bindStrokeColor(this.confirmButton, themeColor);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            // bindDate gets the LocalDate read above, which may be null.
            ActivityFormButtonBinder.bindDate(this.addButton, selectedDate);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            // bindIsVisible receives the negated canSave value worked out above.
            BindingAdaptersKt.bindIsVisible(this.iconTwo, iconTwoVisible);
        }
        if (repeatColorFlags != 0) {
            // The same colour goes to text, icon tint and stroke, so cancelButton's three parts
            // always match.
            this.cancelButton.setTextColor(repeatTextColor);
            BindingAdaptersKt.bindIconTint(this.cancelButton, repeatTextColor);
            BindingAdaptersKt.bindStrokeColor(this.cancelButton, repeatTextColor);
        }
        if ((dirtyFlags & 0x4700L) != 0) {
            // bindRepetition gets both values even when only one changed, since they are fetched
            // together above.
            ActivityFormButtonBinder.bindRepetition(this.cancelButton, recurrenceType, repetition);
        }
        if ((dirtyFlags & 0x4450L) != 0) {
            // infoIcon is drawn from the icon and the boxed colour, so a null colour reaches
            // bindIcon as null rather than 0.
            TiimoIconViewKt.bindIcon(this.infoIcon, icon, color);
        }
        if ((dirtyFlags & 0x4422L) != 0) {
            // The trailing false goes to bindTime unchanged; startTime may be null and duration 0
            // when the LiveData hold no value.
            ActivityFormButtonBinder.bindTime(this.confirmButton, startTime, duration, false);
        }
    }
}
