/*
 * Binds a screen's views to a current-activity view model, a theme view model and two adapters,
 * and redraws only the views whose inputs changed. Each LiveData read through
 * updateLiveDataRegistration gets a local field id from 0 to 9. When one changes, onFieldChange
 * sets that id's bit in mDirtyFlags, and the four setters set bits 0x400 to 0x2000.
 * executeBindings takes a snapshot of the flags and clears them, recomputes only the values whose
 * masks overlap that snapshot, and passes the results to the binding adapters. invalidateAll sets
 * 0x4000, a bit found in every mask, so the first pass after construction binds everything,
 * including the action button's click handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.CurrentActivityViewModel;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.core.data.database.ChecklistItem;
import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;
import com.garrebex.core.views.SeekbarChangeListener;
import com.garrebex.core.views.TiimoProgressIcon;
import com.garrebex.core.views.TiimoProgressIconKt;

import activities.ActivityAdapter;
import activities.ActivityBindings;
import adapters.TextBindingAdapters;
import callback.ClickListener;
import subscription.ChecklistAdapter;

import java.util.List;

/**
 * Implements ClickHandler so that the single ClickListener built in the constructor sends taps
 * back to onClick in this class.
 */
public class FragmentNowBindingImpl extends FragmentNowBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids of views that have no binding expressions to slots 16 to 23 of the array
     * mapBindings fills. The base class still receives those views by position, while the bound
     * views take slots 0 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout3, 16);
        sViewsWithIds.put(R.id.scrollView3, 17);
        sViewsWithIds.put(R.id.ActivityProgressAndIcon, 18);
        sViewsWithIds.put(R.id.doneImage, 19);
        sViewsWithIds.put(R.id.buttonAndtext, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.textView3, 22);
        sViewsWithIds.put(R.id.text_no_activity, 23);
    }
    // one bit per observed value or variable that still has to be bound
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    /**
     * The root layout and the action button are kept in this class; the click listener and the
     * icon reference are applied to actionButton directly.
     */
    private final com.google.android.material.button.MaterialButton actionButton;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Collects the 24 views of the inflated root into an array covering slots 0 to 23 and passes
     * it to the private constructor.
     */
    public FragmentNowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, sViewsWithIds));
    }
    private FragmentNowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10, the number of observed LiveData fields that onFieldChange handles, and casts
        // each slot to the view type the base class expects. A slot holding a view of another type
        // fails here with ClassCastException.
        super(bindingComponent, root, 10
            , (RelativeLayout) bindings[18]
            , (RecyclerView) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[20]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[21]
            , (ImageView) bindings[19]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (ProgressBar) bindings[11]
            , (TiimoProgressIcon) bindings[4]
            , (ScrollView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            );
        // Clears the tag of each bound view once its slot has been read, then links the root to
        // this binding.
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.cardLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.actionButton.setTag(null);
        this.footerLayout.setTag(null);
        this.progressBar.setTag(null);
        this.progressIcon.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        // The listener is created and invalidateAll runs only after every view field is assigned,
        // so the first executeBindings finds all views in place.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // binding
        invalidateAll();
    }

    /**
     * Returns false for every id, so nothing is ever accepted here; the view models and adapters
     * reach this binding only through the typed setters at the end of the class.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR holds no id for this layout's variables, so no id is taken.
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Dispatches on the local id given to each LiveData in executeBindings. Ids 0 to 9 map to bits
     * 0x1 to 0x200, which is 1 shifted left by the id. An unknown id returns false, so no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((LiveData) object, fieldId);
            case 1 :
                return onChecklistChanged((LiveData) object, fieldId);
            case 2 :
                return onTotalChanged((LiveData) object, fieldId);
            case 3 :
                return onCompletedChanged((LiveData) object, fieldId);
            case 4 :
                return onEditableChanged((LiveData) object, fieldId);
            case 5 :
                return onPremiumChanged((LiveData) object, fieldId);
            case 6 :
                return onTitleChanged((LiveData) object, fieldId);
            case 7 :
                return onActivityChanged((LiveData) object, fieldId);
            case 8 :
                return onSubtitleChanged((LiveData) object, fieldId);
            case 9 :
                return onThemeColorChanged((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the LiveData registered as field 0 as dirty. Only fieldId 0, a change of the whole
     * value, counts; any other id returns false and leaves the flags untouched. Each handler below
     * follows the same pattern with its own bit.
     */
    private boolean onVisibleChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // This lock is the same one executeBindings uses for its snapshot, so a change either
        // lands before the snapshot or leaves a bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChecklistChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onTotalChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onCompletedChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onEditableChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onPremiumChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onTitleChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onActivityChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onSubtitleChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onThemeColorChanged(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Returns true while any bit is set, including the all-ones starting value that stays until
     * invalidateAll replaces it with 0x4000.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs the flags. 0x4000 alone is enough because every mask in
     * executeBindings contains it, so every value is recomputed and every adapter runs again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a copy of the flags and resets them under the lock. Changes that arrive during
        // binding then set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the four setter-assigned fields once, so the whole pass uses one consistent set
        // even if a setter runs in the meantime.
        ActivityAdapter listViewModel = mListViewModel;
        ThemeViewModel themeViewModel = mThemeViewModel;
        CurrentActivityViewModel currentActivityViewModel = mCurrentActivityViewModel;
        ChecklistAdapter dayViewModel = mDayViewModel;
        int themeColor;
        // 0x4a00 covers invalidate-all, a new theme view model and a change of its color LiveData.
        // For example, setThemeViewModel sets only 0x800, which matches this mask but not 0x51ff,
        // so only the three color adapters run. A null view model or a null value unboxes to color
        // 0.
        if ((dirtyFlags & 0x4a00L) != 0L) {
            LiveData colorState;
            if (themeViewModel != null) {
                colorState = themeViewModel.getColorState();
            } else {
                colorState = null;
            }
            // Registering, even with null, replaces the LiveData that field 9 observed before.
            // After the theme view model is swapped, the old one's color no longer triggers
            // rebinds.
            updateLiveDataRegistration(9, colorState);
            themeColor = ViewDataBinding.safeUnbox(colorState != null ? (Integer) colorState.getValue() : null);
        } else {
            themeColor = 0;
        }
        String activitiesSummary;
        String wellDoneMessage;
        Boolean emptyStateValue;
        List<ChecklistItem> checklistItems;
        boolean hasMultipleActivities;
        boolean notEnabled;
        String description;
        boolean emptyState;
        LiveData emptyStateData;
        List activities;
        String title;
        SeekbarChangeListener seekbarListener;
        int activityIcon;
        LiveData selectedActivityData;
        TiimoActivity activity;
        boolean enabled;
        // 0x51ff covers fields 0 to 8, a new current-activity view model and invalidate-all. When
        // none of these is set, every value below falls back to null, false or 0 in the else
        // branch.
        if ((0x51ffL & dirtyFlags) != 0L) {
            // notEnabled is the negated enabled value, and a null counts as false, so null makes
            // notEnabled true. The result is stored as extra flag bits that later steps test
            // instead of recomputing: 0x10000 or 0x8000 for the activity-visibility chain, and
            // 0x400000 or 0x200000 for the footer-hint chain.
            if ((0x50a9L & dirtyFlags) != 0L) {
                LiveData notEnabledData;
                if (currentActivityViewModel != null) {
                    notEnabledData = currentActivityViewModel.getEnabled();
                } else {
                    notEnabledData = null;
                }
                updateLiveDataRegistration(0, notEnabledData);
                notEnabled = !ViewDataBinding.safeUnbox(notEnabledData != null ? (Boolean) notEnabledData.getValue() : null);
                if ((dirtyFlags & 0x5089L) != 0L) {
                    if (notEnabled) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x5021L) != 0L) {
                    if (notEnabled) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                notEnabled = false;
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                LiveData activitiesData;
                if (currentActivityViewModel != null) {
                    activitiesData = currentActivityViewModel.getActivities();
                } else {
                    activitiesData = null;
                }
                updateLiveDataRegistration(1, activitiesData);
                if (activitiesData != null) {
                    activities = (List) activitiesData.getValue();
                } else {
                    activities = null;
                }
                // Example: a list of two entries gives size 2 > 1, which is true, so the list is
                // shown. One entry, an empty list or a null list gives false.
                if ((activities != null ? activities.size() : 0) > 1) {
                    hasMultipleActivities = true;
                } else {
                    hasMultipleActivities = false;
                }
            } else {
                activities = null;
                hasMultipleActivities = false;
            }
            if ((dirtyFlags & 0x5004L) != 0L) {
                LiveData activityIconData;
                if (currentActivityViewModel != null) {
                    activityIconData = currentActivityViewModel.getActivityIcon();
                } else {
                    activityIconData = null;
                }
                updateLiveDataRegistration(2, activityIconData);
                activityIcon = ViewDataBinding.safeUnbox(activityIconData != null ? (Integer) activityIconData.getValue() : null);
            } else {
                activityIcon = 0;
            }
            // The empty state is stored as 0x40000 when true and 0x20000 when false. The card step
            // later rereads hasActivities only under 0x40000.
            long emptyStateDirty = dirtyFlags & 0x5028L;
            if (emptyStateDirty != 0L) {
                if (currentActivityViewModel != null) {
                    emptyStateData = currentActivityViewModel.getEmptyState();
                } else {
                    emptyStateData = null;
                }
                updateLiveDataRegistration(3, emptyStateData);
                if (emptyStateData != null) {
                    emptyStateValue = (Boolean) emptyStateData.getValue();
                } else {
                    emptyStateValue = null;
                }
                emptyState = ViewDataBinding.safeUnbox(emptyStateValue);
                if (emptyStateDirty != 0L) {
                    if (emptyState) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                emptyStateData = null;
                emptyStateValue = null;
                emptyState = false;
            }
            if ((dirtyFlags & 0x5010L) != 0L) {
                LiveData enabledData;
                if (currentActivityViewModel != null) {
                    enabledData = currentActivityViewModel.getEnabled();
                } else {
                    enabledData = null;
                }
                updateLiveDataRegistration(4, enabledData);
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            } else {
                enabled = false;
            }
            // The seekbar listener is read directly and not observed, so it changes only when the
            // view model is replaced or everything is invalidated (0x5000).
            if ((dirtyFlags & 0x5000L) != 0L && currentActivityViewModel != null) {
                seekbarListener = currentActivityViewModel.getSeekbarListener();
            } else {
                seekbarListener = null;
            }
            if ((dirtyFlags & 0x5040L) != 0L) {
                LiveData wellDoneData;
                if (currentActivityViewModel != null) {
                    wellDoneData = currentActivityViewModel.getWellDoneMessage();
                } else {
                    wellDoneData = null;
                }
                updateLiveDataRegistration(6, wellDoneData);
                if (wellDoneData != null) {
                    wellDoneMessage = (String) wellDoneData.getValue();
                } else {
                    wellDoneMessage = null;
                }
            } else {
                wellDoneMessage = null;
            }
            // One selected activity supplies the title, description and checklist. A null LiveData
            // or a null activity leaves all three null, and the adapters below then receive nulls.
            if ((dirtyFlags & 0x5080L) != 0L) {
                if (currentActivityViewModel != null) {
                    selectedActivityData = currentActivityViewModel.getSelectedActivity();
                } else {
                    selectedActivityData = null;
                }
                updateLiveDataRegistration(7, selectedActivityData);
                if (selectedActivityData != null) {
                    activity = (TiimoActivity) selectedActivityData.getValue();
                } else {
                    activity = null;
                }
                if (activity != null) {
                    description = activity.getDescription();
                    checklistItems = activity.getChecklistItems();
                    title = activity.getTitle();
                } else {
                    description = null;
                    checklistItems = null;
                    title = null;
                }
            } else {
                activity = null;
                selectedActivityData = null;
                description = null;
                checklistItems = null;
                title = null;
            }
            if ((dirtyFlags & 0x5100L) != 0L) {
                LiveData summaryData;
                if (currentActivityViewModel != null) {
                    summaryData = currentActivityViewModel.getActivitiesSummary();
                } else {
                    summaryData = null;
                }
                updateLiveDataRegistration(8, summaryData);
                if (summaryData != null) {
                    activitiesSummary = (String) summaryData.getValue();
                } else {
                    activitiesSummary = null;
                }
            } else {
                activitiesSummary = null;
            }
        } else {
            checklistItems = null;
            seekbarListener = null;
            title = null;
            description = null;
            activityIcon = 0;
            notEnabled = false;
            activities = null;
            hasMultipleActivities = false;
            enabled = false;
            activity = null;
            emptyStateData = null;
            emptyStateValue = null;
            emptyState = false;
            selectedActivityData = null;
            activitiesSummary = null;
            wellDoneMessage = null;
        }
        // second pass for values that depend on the flags set above
        boolean showActivity;
        // Runs only when notEnabled was true (bit 0x10000). It rereads the empty state, falling
        // back to the first-pass data and value when there is no view model, and showActivity
        // becomes its negation.
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData emptyStateData2 = currentActivityViewModel != null ? currentActivityViewModel.getEmptyState() : emptyStateData;
            updateLiveDataRegistration(3, emptyStateData2);
            emptyState = ViewDataBinding.safeUnbox(emptyStateData2 != null ? (Boolean) emptyStateData2.getValue() : emptyStateValue);
            if ((dirtyFlags & 0x5028L) != 0L) {
                if (emptyState) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            showActivity = !emptyState;
        } else {
            showActivity = false;
        }
        Boolean hasActivitiesValue;
        boolean noActivities;
        LiveData hasActivitiesData;
        boolean hasActivities;
        // hasActivities is read only when the hint chain recorded notEnabled as true (0x400000).
        // noActivities is its negation, with null counting as no activities.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (currentActivityViewModel != null) {
                hasActivitiesData = currentActivityViewModel.getHasActivities();
            } else {
                hasActivitiesData = null;
            }
            updateLiveDataRegistration(5, hasActivitiesData);
            if (hasActivitiesData != null) {
                hasActivitiesValue = (Boolean) hasActivitiesData.getValue();
            } else {
                hasActivitiesValue = null;
            }
            hasActivities = ViewDataBinding.safeUnbox(hasActivitiesValue);
            noActivities = !hasActivities;
        } else {
            hasActivities = false;
            hasActivitiesValue = null;
            hasActivitiesData = null;
            noActivities = false;
        }
        // showActivity survives only if notEnabled is true, and the outcome is stored as 0x100000
        // (show) or 0x80000 (hide). Example: enabled true gives notEnabled false, so showActivity
        // is forced to false whatever the empty state says.
        long activityFlags = dirtyFlags & 0x5089L;
        if (activityFlags != 0L) {
            if (!notEnabled) {
                showActivity = false;
            }
            if (activityFlags != 0L) {
                if (showActivity) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            showActivity = false;
        }
        long hintFlags = dirtyFlags & 0x5021L;
        boolean showHint;
        if (hintFlags != 0L) {
            // The footer hint shows only when notEnabled and noActivities are both true. For
            // example, with enabled null, notEnabled is true, and a hasActivities of false or null
            // then shows it.
            showHint = !notEnabled ? false : noActivities;
        } else {
            showHint = false;
        }
        // When the empty state is true (0x40000), hasActivities is read again for the card, with
        // the same fallbacks to the earlier data and value.
        if ((dirtyFlags & 0x40000L) != 0L) {
            LiveData hasActivitiesData2 = currentActivityViewModel != null ? currentActivityViewModel.getHasActivities() : hasActivitiesData;
            updateLiveDataRegistration(5, hasActivitiesData2);
            hasActivities = ViewDataBinding.safeUnbox(hasActivitiesData2 != null ? (Boolean) hasActivitiesData2.getValue() : hasActivitiesValue);
        }
        boolean hasSelectedActivity;
        // When showActivity was recorded as true (0x100000), the selected activity is read again;
        // hasSelectedActivity is true only for a non-null activity.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (currentActivityViewModel != null) {
                selectedActivityData = currentActivityViewModel.getSelectedActivity();
            }
            updateLiveDataRegistration(7, selectedActivityData);
            if (selectedActivityData != null) {
                activity = (TiimoActivity) selectedActivityData.getValue();
            }
            if (activity != null) {
                hasSelectedActivity = true;
            } else {
                hasSelectedActivity = false;
            }
        } else {
            hasSelectedActivity = false;
        }
        // The card keeps hasActivities only when the empty state is true and its inputs were
        // dirty; in every other case the value is forced to false before binding.
        long emptyStateFlags = dirtyFlags & 0x5028L;
        if (emptyStateFlags == 0L || !emptyState) {
            hasActivities = false;
        }
        long activityContainerFlags = dirtyFlags & 0x5089L;
        boolean showActivityContainer;
        // The content layout shows only when notEnabled is true, the empty state is false and an
        // activity is selected. Example: enabled false, empty false and a non-null selected
        // activity give true.
        if (activityContainerFlags != 0L) {
            showActivityContainer = showActivity ? hasSelectedActivity : false;
        } else {
            showActivityContainer = false;
        }
        // batch finished
        if ((dirtyFlags & 0x4400L) != 0L) {
            // The list adapter is replaced only by its own setter or a full invalidation, not when
            // the list data changes.
            this.recyclerView.setAdapter(listViewModel);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            // The same list is both supplied as data and used to decide visibility, so the first
            // recycler appears only with more than one activity.
            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, activities);
            BindingAdaptersKt.bindIsVisible(this.recyclerView, hasMultipleActivities);
        }
        if ((dirtyFlags & 0x4a00L) != 0L) {
            ActivityBindings.bindRecyclerColor(this.recyclerView, themeColor);
            BindingAdaptersKt.bindProgressColor(this.progressBar, themeColor);
            TiimoProgressIconKt.setProgressColor(this.progressIcon, themeColor);
        }
        if ((dirtyFlags & 0x5080L) != 0L) {
            // Every view that depends on the selected activity is rebound together whenever field
            // 7 or the view model changes, and each adapter receives a null activity as is.
            ActivityBindings.bindRecyclerActivity(this.recyclerView, activity);
            BindableAdapterKt.setRecyclerViewProperties(this.secondRecyclerView, checklistItems);
            BindingAdaptersKt.bindOnTextHtmlFormatted(this.subtitleText, description);
            BindingAdaptersKt.bindTimeText(this.dateText, activity);
            TextBindingAdapters.bindText(this.titleText, title);
            BindingAdaptersKt.bindActivityActionName(this.actionButton, activity);
            TiimoProgressIconKt.bindTiimoActivity(this.progressIcon, activity);
            BindingAdaptersKt.bindActivityTimeSpan(this.statusText, activity);
        }
        if (activityContainerFlags != 0L) {
            BindingAdaptersKt.bindIsVisible(this.contentLayout, showActivityContainer);
        }
        // 0x6000 combines a new checklist adapter with invalidate-all, so the checklist items and
        // their adapter are set independently of each other.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.secondRecyclerView.setAdapter(dayViewModel);
        }
        if (emptyStateFlags != 0L) {
            BindingAdaptersKt.bindIsVisible(this.cardLayout, hasActivities);
        }
        if ((dirtyFlags & 0x5010L) != 0L) {
            BindingAdaptersKt.bindIsVisible(this.bottomLayout, enabled);
        }
        // The click listener is attached only on a full invalidation. The constructor's
        // invalidateAll ensures this happens on the first pass.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // The icon follows field 2. A null value arrives here as 0 after unboxing.
        if ((dirtyFlags & 0x5004L) != 0L) {
            BindingAdaptersKt.bindIconReference(this.actionButton, activityIcon);
        }
        if (hintFlags != 0L) {
            BindingAdaptersKt.bindIsVisible(this.footerLayout, showHint);
        }
        // Runs under the same 0x5000 condition that read the listener, so a null view model passes
        // a null listener.
        if ((dirtyFlags & 0x5000L) != 0L) {
            TiimoProgressIconKt.bindSeekbarChangeListener(this.progressIcon, seekbarListener);
        }
        if ((dirtyFlags & 0x5040L) != 0L) {
            TextBindingAdapters.bindText(this.countText, wellDoneMessage);
        }
        if ((dirtyFlags & 0x5100L) != 0L) {
            TextBindingAdapters.bindText(this.labelText, activitiesSummary);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // callbackId is not checked because only one listener exists. With no view model set, a
        // tap does nothing.
        CurrentActivityViewModel currentActivityViewModel = mCurrentActivityViewModel;
        if (currentActivityViewModel != null) {
            currentActivityViewModel.toggleActivity();
        }
    }

    /**
     * Each setter stores its object, sets its own bit, notifies property observers and requests a
     * rebind; the bit decides which parts of executeBindings run. Example: setDayViewModel sets
     * 0x2000, and only the 0x6000 check rebinds secondRecyclerView's adapter.
     */
    @Override
    public void setListViewModel(ActivityAdapter listViewModel) {
        this.mListViewModel = listViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.mThemeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * 0x1000 lies inside every activity mask, so replacing this view model rereads and reregisters
     * fields 0 to 8, and the old view model's LiveData stops driving this binding.
     */
    @Override
    public void setCurrentActivityViewModel(CurrentActivityViewModel currentActivityViewModel) {
        this.mCurrentActivityViewModel = currentActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDayViewModel(ChecklistAdapter dayViewModel) {
        this.mDayViewModel = dayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
