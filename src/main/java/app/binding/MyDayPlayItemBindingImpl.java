/*
 * Binds one card of a day list to an ActivityCardViewModel presenter and a ChecklistAdapter. The
 * card shows the activity's title, description, duration, state icons, action button, checklist
 * progress and an expandable checklist. Setters and change callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits, recomputes only the
 * values whose inputs changed, and writes them to the views. Clicks and check changes flow the
 * other way: numbered listener objects call onClick or onCheckedChanged, which forward to the
 * current presenter when one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.CheckedChangeListener;
import callback.ClickListener;

import com.garrebex.core.data.database.ChecklistItem;
import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.data.database.TiimoEventState;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;
import com.garrebex.core.views.TiimoIconViewKt;
import com.garrebex.core.views.TiimoProgressIcon;
import com.garrebex.core.views.TiimoProgressIconKt;

import java.util.List;

import app.myday.ActivityCardViewModel;
import subscription.ChecklistAdapter;

/**
 * Implements both callback interfaces so each numbered listener made in the constructor can route
 * back to a single dispatch method keyed by its source id.
 */
public class MyDayPlayItemBindingImpl extends ListSectionBinding  implements ClickListener.ClickHandler, CheckedChangeListener.CheckedCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bound expressions, so they are mapped to slots 19 to 23 of
        // the bindings array; this lets mapBindings find them for the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrebex.androidapp.R.id.cardContent, 19);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.activityInfo, 20);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.indicatorIcons, 21);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.IconOrAction, 22);
        sViewsWithIds.put(com.garrebex.androidapp.R.id.view2, 23);
    }

    /**
     * Root view from slot 0; only its placeholder tag is touched here.
     */
    private final LinearLayout mboundView0;

    /**
     * Card from slot 2; its click listener (source id 2) calls editActivity.
     */
    private final CardView mboundView2;

    /**
     * Progress icon from slot 7, shown on a pass that touches the activity when it is started or
     * paused, and coloured from the presenter's getPosition value.
     */
    private final TiimoProgressIcon mboundView7;

    // two-way binding of the completed check box back to the presenter
    private androidx.databinding.InverseBindingListener checkedInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the box's new state to the current presenter; with no presenter set the
            // change is dropped and only the view holds it.
            boolean callbackArg_0 = checkBox.isChecked();

            ActivityCardViewModel presenter = mPresenter;
            boolean presenterPresent = (presenter != null);
            if (presenterPresent) {
                presenter.setCompleted(callbackArg_0);
            }

        }
    };


    /**
     * Each listener carries a source id (2, 1, 4 or 3) that onClick and onCheckedChanged use to
     * tell the views apart; they are attached to views only on a full rebind.
     */
    private final View.OnClickListener mCallback2;

    private final CompoundButton.OnCheckedChangeListener mCallback1;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback3;


    /**
     * Pending-change bits: 0x1 to 0x10 for the observables in local slots 0 to 4, 0x20 for the
     * presenter, 0x40 for the adapter, 0x80 for a presenter change with field id 17, and 0x100 for
     * a full rebind. Starting at -1 marks every bit pending until the constructor's invalidateAll
     * replaces the value.
     */
    private long dirtyFlags = -1L;
    public MyDayPlayItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 24-slot array, finding bound
        // views by their tags and the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, sViewsWithIds));
    }
    private MyDayPlayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves local observable slots 0 to 5, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (com.garrebex.core.views.TiimoIconView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[23]
            );
        // Clears the placeholder tags that mapBindings used to locate each bound view.
        this.actionButton.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.badgeIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.leadingIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.count.setTag(null);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.garrebex.core.views.TiimoProgressIcon) bindings[7];
        this.mboundView7.setTag(null);
        this.checkIcon.setTag(null);
        this.legacyCheckBox.setTag(null);
        this.duration.setTag(null);
        this.titleIcon.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 2);
        mCallback1 = new callback.CheckedChangeListener(this, 1);
        mCallback4 = new callback.ClickListener(this, 4);
        mCallback3 = new callback.ClickListener(this, 3);
        // Schedules the first full bind, which is also the pass that attaches the listeners, since
        // only bit 0x100 triggers that step.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending; the read shares the
            // writers' lock so bits set on other threads are seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x100, so this
                // one bit already forces every block to run and older bits add nothing.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the adapter variable is accepted; any other id returns false so the caller knows it
        // was not handled.
        boolean variableSet = true;
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((ChecklistAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot an observable was registered in to its handler: slots 0 to 4 hold the
        // presenter's observable fields registered in executeBindings, and slot 5 holds the
        // presenter from setPresenter.
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeCountField((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeIndexField((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeExpandedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((ActivityCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameField(androidx.databinding.ObservableField NameField, int fieldId) {
        // Field id 0 means the whole value changed, so this marks bit 0x1, which refreshes the
        // checklist progress text; any other id is ignored and returns false. The handlers below
        // follow the same pattern for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField TitleField, int fieldId) {
        // Slot 1 holds the activity observable, so bit 0x2 refreshes every view derived from the
        // activity.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountField(androidx.databinding.ObservableInt CountField, int fieldId) {
        // Slot 2 holds the action icon observable (bit 0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndexField(androidx.databinding.ObservableInt IndexField, int fieldId) {
        // Slot 3 holds the action text observable (bit 0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedField(androidx.databinding.ObservableBoolean ExpandedField, int fieldId) {
        // Slot 4 holds the expanded observable (bit 0x10), which drives list visibility, rotation
        // and content descriptions.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ActivityCardViewModel ViewModel, int fieldId) {
        // A whole-object notification (id 0) marks the presenter bit 0x20, which re-reads
        // everything the presenter supplies. Ids 2 and 7 reuse the activity and progress bits. Id
        // 17 marks 0x80, which refreshes only the completed check box. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChecklistAdapter ViewModel) {
        // The adapter is stored but not observed; bit 0x40 only re-attaches it to the recycler
        // view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ActivityCardViewModel Presenter) {
        // Registering at slot 5 first moves the change listener from any previous presenter to
        // this one; a null presenter just removes it.
        updateRegistration(5, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        ActivityCardViewModel presenter = mPresenter;
        // presenter != null
        boolean presenterPresent = (presenter != null);
        // Source 2 is the card, 4 is the action button and 3 is the footer; with no presenter,
        // clicks do nothing.
        switch(sourceId)  {
            case 2: {
                if (presenterPresent) {
                    presenter.editActivity();
                }
                break;
            }
            case 4: {
                if (presenterPresent) {
                    presenter.skipActivity();
                }
                break;
            }
            case 3: {
                if (presenterPresent) {
                    presenter.toggleExpanded();
                }
                break;
            }
        }
    }
    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        ActivityCardViewModel presenter = mPresenter;
        // presenter != null
        boolean presenterPresent = (presenter != null);
        // Only the legacy check box uses source id 1, so the id is not checked here and the new
        // checked state is forwarded as is.
        if (presenterPresent) {
            presenter.invokeRoutineChange(callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass rather than being lost. Bits 0x200 and up are added below only to
        // this local copy, so they never carry into the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityCardViewModel presenter = mPresenter;
        ChecklistAdapter viewModel = mViewModel;
        float expandedRotation = 0f;
        String checklistProgressText;
        boolean notDone;
        int progressColor;
        boolean taskChecked;
        boolean taskCheckboxVisible;
        boolean completed;
        boolean expanded;
        TiimoEventState state;
        boolean started;
        String description;
        boolean fromExternalSource;
        String title;
        TiimoActivity activity;
        boolean hasChecklistItems;
        List checklistItems;
        int actionText;
        int actionIcon;
        boolean repeating;
        String footerDescription;
        String leadingDescription;
        String trailingDescription;

        // 0x1bf covers every bit except the adapter's 0x40. If only the adapter changed, all
        // presenter-derived values take defaults in the else branch, and their views are skipped
        // because each view block checks the same bits.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // These come from plain getters, not observables, so they refresh only when the
            // presenter is set, sends a whole-object change, or everything is invalidated.
            if ((dirtyFlags & 0x120L) != 0 && presenter != null) {
                checklistItems = presenter.getChecklistItems();
                progressColor = presenter.getPosition();
                taskChecked = presenter.isReadOnly();
                taskCheckboxVisible = presenter.isEditable();
            } else {
                progressColor = 0;
                taskChecked = false;
                taskCheckboxVisible = false;
                checklistItems = null;
            }

            if ((dirtyFlags & 0x121L) != 0) {
                ObservableField<String> checklistProgress;
                if (presenter != null) {
                    checklistProgress = presenter.getChecklistProgress();
                } else {
                    checklistProgress = null;
                }
                // Re-registering each pass moves the listener to whichever observable the
                // presenter now returns; a null observable unregisters slot 0.
                updateRegistration(0, checklistProgress);
                String checklistProgressValue = checklistProgress != null ? checklistProgress.get() : null;
                // Even with no presenter the value is null and is still passed to the format
                // string rather than skipped.
                checklistProgressText = count.getResources().getString(com.garrebex.core.R.string.Checklist__0025_0040, checklistProgressValue);
            } else {
                checklistProgressText = null;
            }

            long activityFieldDirty = dirtyFlags & 0x122L;
            if (activityFieldDirty != 0) {
                ObservableField<TiimoActivity> activityField;
                if (presenter != null) {
                    activityField = presenter.getActivity();
                } else {
                    activityField = null;
                }
                // Same re-registration for slot 1; with a null observable the activity is null and
                // every derived value takes its default.
                updateRegistration(1, activityField);
                if (activityField != null) {
                    activity = activityField.get();
                } else {
                    activity = null;
                }
                List<ChecklistItem> activityChecklistItems;
                if (activity != null) {
                    title = activity.getTitle();
                    description = activity.getDescription();
                    state = activity.getState();
                    activityChecklistItems = activity.getChecklistItems();
                    fromExternalSource = activity.isFromExternalSource();
                    repeating = activity.isRepeating();
                } else {
                    state = null;
                    title = null;
                    description = null;
                    activityChecklistItems = null;
                    fromExternalSource = false;
                    repeating = false;
                }
                // These two flags drive visibility. started selects bit 0x10000 or 0x8000, and
                // notDone selects 0x4000 or 0x2000, recording which state check the visibility
                // code after this block must still make.
                started = state == TiimoEventState.Started;
                notDone = state != TiimoEventState.Done;
                // remember which branch needs the extra state check below
                if (activityFieldDirty != 0) {
                    if (started) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x122L) != 0) {
                    if (notDone) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // A null checklist counts as size 0, so hasChecklistItems is false and the header
                // is hidden.
                hasChecklistItems = (activityChecklistItems != null ? activityChecklistItems.size() : 0) != 0;
            } else {
                state = null;
                hasChecklistItems = false;
                activity = null;
                title = null;
                started = false;
                notDone = false;
                description = null;
                fromExternalSource = false;
                repeating = false;
            }

            if ((dirtyFlags & 0x124L) != 0) {
                ObservableInt actionIconField;
                if (presenter != null) {
                    actionIconField = presenter.getActionIcon();
                } else {
                    actionIconField = null;
                }
                // A missing presenter or observable leaves the icon, and below the text, at 0.
                updateRegistration(2, actionIconField);
                if (actionIconField != null) {
                    actionIcon = actionIconField.get();
                } else {
                    actionIcon = 0;
                }
            } else {
                actionIcon = 0;
            }

            if ((dirtyFlags & 0x128L) != 0) {
                ObservableInt actionTextField;
                if (presenter != null) {
                    actionTextField = presenter.getActionText();
                } else {
                    actionTextField = null;
                }
                updateRegistration(3, actionTextField);
                if (actionTextField != null) {
                    actionText = actionTextField.get();
                } else {
                    actionText = 0;
                }
            } else {
                actionText = 0;
            }

            // 0x1a0 includes 0x80, so a field-17 notification re-reads isCompleted without
            // touching the other presenter values.
            if ((dirtyFlags & 0x1a0L) != 0 && presenter != null) {
                completed = presenter.isCompleted();
            } else {
                completed = false;
            }

            long expandedDirty = dirtyFlags & 0x130L;
            if (expandedDirty != 0) {
                ObservableBoolean expandedField;
                if (presenter != null) {
                    expandedField = presenter.getExpanded();
                } else {
                    expandedField = null;
                }
                // Slot 4 tracks the expanded flag; null falls back to false, which keeps the list
                // hidden.
                updateRegistration(4, expandedField);
                if (expandedField != null) {
                    expanded = expandedField.get();
                } else {
                    expanded = false;
                }
                if (expandedDirty != 0) {
                    if (expanded) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x40000L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x20000L | 0x80000L;
                    }
                }
                // Each of the three descriptions picks one of the two checklist strings by
                // expanded. The trailing icon's rotation is 180 when expanded and 0 otherwise.
                if (expanded) {
                    trailingDescription = trailingIcon.getResources().getString(com.garrebex.core.R.string.Show_checklist);
                } else {
                    trailingDescription = trailingIcon.getResources().getString(com.garrebex.core.R.string.Hide_checklist);
                }
                if (expanded) {
                    expandedRotation = 180f;
                }
                footerDescription = expanded ? footerLayout.getResources().getString(com.garrebex.core.R.string.Show_checklist)
                        : footerLayout.getResources().getString(com.garrebex.core.R.string.Hide_checklist);
                if (expanded) {
                    leadingDescription = leadingIcon.getResources().getString(com.garrebex.core.R.string.Show_checklist);
                } else {
                    leadingDescription = leadingIcon.getResources().getString(com.garrebex.core.R.string.Hide_checklist);
                }
            } else {
                leadingDescription = null;
                footerDescription = null;
                expanded = false;
                expandedRotation = 0f;
                trailingDescription = null;
            }
        } else {
            // Defaults for a pass where only the adapter bit is set; no view using them is written
            // on such a pass.
            expandedRotation = 0f;
            leadingDescription = null;
            repeating = false;
            footerDescription = null;
            trailingDescription = null;
            actionIcon = 0;
            fromExternalSource = false;
            actionText = 0;
            description = null;
            state = null;
            hasChecklistItems = false;
            activity = null;
            title = null;
            started = false;
            notDone = false;
            checklistProgressText = null;
            checklistItems = null;
            expanded = false;
            progressColor = 0;
            taskChecked = false;
            taskCheckboxVisible = false;
            completed = false;
        }

        long adapterDirty = dirtyFlags & 0x140L;
        boolean progressVisible;
        // Worked cases: a Started activity gets 0x10000 and 0x4000, so both checks here fail, then
        // notDone and started below set actionVisible and progressVisible. A Paused activity gets
        // 0x8000, so progressVisible is true here. A Done activity gets 0x2000, so actionVisible
        // is true unless state equals Completed.
        if ((dirtyFlags & 0x8000L) != 0 && state == TiimoEventState.Paused) {
            progressVisible = true;
        } else {
            progressVisible = false;
        }
        boolean actionVisible;
        if ((dirtyFlags & 0x2000L) != 0 && state != TiimoEventState.Completed) {
            actionVisible = true;
        } else {
            actionVisible = false;
        }
        // iconVisible is always the inverse of progressVisible, so the title icon and progress
        // icon never show together on a pass that touches the activity. When the activity bits are
        // clean these stay false, but the views using them are skipped by the same mask.
        long activityDirty = dirtyFlags & 0x122L;
        boolean iconVisible;
        if (activityDirty != 0) {
            if (notDone) {
                actionVisible = true;
            }
            if (started) {
                progressVisible = true;
            }
            iconVisible = !progressVisible;
        } else {
            actionVisible = false;
            progressVisible = false;
            iconVisible = false;
        }

        // The check box gets only the inverse listener, which feeds setCompleted; the legacy box
        // gets only listener 1, which feeds invokeRoutineChange.
        if ((dirtyFlags & 0x100L) != 0) {
            this.actionButton.setOnClickListener(mCallback4);
            this.footerLayout.setOnClickListener(mCallback3);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedInverseListener);
            this.mboundView2.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.legacyCheckBox, mCallback1, null);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.actionButton.setText(actionText);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            BindingAdaptersKt.bindIconReference(this.actionButton, actionIcon);
        }
        // All activity-derived views update together; the progress icon, title icon, duration and
        // time each receive the whole activity, which may be null.
        if (activityDirty != 0) {
            BindingAdaptersKt.bindIsVisible(this.actionButton, actionVisible);
            BindingAdaptersKt.bindOnTextHtmlFormatted(this.subtitle, description);
            TextViewBindingAdapter.setText(this.title, title);
            BindingAdaptersKt.bindIsVisible(this.badgeIcon, fromExternalSource);
            BindingAdaptersKt.bindIsVisible(this.headerLayout, hasChecklistItems);
            BindingAdaptersKt.bindIsVisible(this.mboundView7, progressVisible);
            TiimoProgressIconKt.bindTiimoActivity(this.mboundView7, activity);
            BindingAdaptersKt.bindIsVisible(this.checkIcon, repeating);
            BindingAdaptersKt.bindDurationToText(this.duration, activity);
            BindingAdaptersKt.bindIsVisible(this.titleIcon, iconVisible);
            TiimoIconViewKt.bindTiimoActivity(this.titleIcon, activity);
            BindingAdaptersKt.bindCompletedAt(this.time, activity);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // Content descriptions need API 4 and rotation needs API 11; on older builds only the
            // list's visibility follows expanded.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.trailingIcon.setContentDescription(trailingDescription);
                this.leadingIcon.setContentDescription(leadingDescription);
                this.footerLayout.setContentDescription(footerDescription);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.trailingIcon.setRotation(expandedRotation);
            }
            BindingAdaptersKt.bindIsVisible(this.recyclerView, expanded);
        }
        // Runs after setViewModel or on a full rebind; a null adapter is set as is.
        if (adapterDirty != 0) {
            this.recyclerView.setAdapter(viewModel);
        }
        // Updated only with the presenter or a full rebind: the items go to the recycler view, the
        // progress icon colour comes from getPosition, and the legacy box takes isReadOnly as its
        // checked state and isEditable as its visibility.
        if ((dirtyFlags & 0x120L) != 0) {
            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, checklistItems);
            TiimoProgressIconKt.setProgressColor(this.mboundView7, progressColor);
            CompoundButtonBindingAdapter.setChecked(this.legacyCheckBox, taskChecked);
            BindingAdaptersKt.bindIsVisible(this.legacyCheckBox, taskCheckboxVisible);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.count, checklistProgressText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Because the mask includes 0x80, a field-17 notification alone is enough to refresh
            // this box from isCompleted.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, completed);
        }
    }
}
