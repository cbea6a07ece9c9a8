/*
 * Binds a recent-activity card from an ActivityItemViewModel. It shows the title, description,
 * duration, icon and divider tint, a checklist footer only when the activity has checklist items,
 * and a summary text formatted from the model's observable progress. setItem registers the model
 * in slot 1, and executeBindings registers its progress field in slot 0, so changes to either
 * return through onFieldChange as dirty bits. Bit 0x1 rebuilds only the summary, 0x2 rebinds every
 * view, and 0x4 also attaches the root click listener, which calls insert on the current model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.core.data.database.ChecklistItem;
import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.util.BindingAdaptersKt;
import com.garrebex.core.views.TiimoIconView;
import com.garrebex.core.views.TiimoIconViewKt;

import adapters.ColorStateListHelper;
import adapters.TextBindingAdapters;
import app.activitylist.ActivityItemViewModel;
import callback.ClickListener;

import java.util.List;

public class RecentActivityItemBindingImpl extends CardItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These views have ids but no expressions; they take slots 8 to 10 so the base class receives
     * them, and the count of 11 passed to mapBindings must cover them.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.cardContent, 9);
        sViewsWithIds.put(R.id.imageView14, 10);
    }
    // one bit per observed value or variable that still has to be bound
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.TextView durationText;
    private final android.widget.TextView checklistSummary;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public RecentActivityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }
    private RecentActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.garrebex.core.views.TiimoIconView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        this.checklistSummary = (android.widget.TextView) bindings[7];
        this.checklistSummary.setTag(null);
        this.iconView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR holds no id for this layout's variables, so no id is taken.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the progress ObservableField registered during executeBindings, and slot 1
        // holds the item model registered by setItem.
        switch (localFieldId) {
            case 0 :
                return onTitleStateChanged((ObservableField) object, fieldId);
            case 1 :
                return onActivityStateChanged((ActivityItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any change of the progress field marks only 0x1, so only the summary text is rebuilt.
     */
    private boolean onTitleStateChanged(ObservableField progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onActivityStateChanged(ActivityItemViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityItemViewModel itemModel = mItemModel;
        // Each of the three bits leads into this block, because the progress registration and
        // summary text are refreshed whenever anything changed.
        long progressFlags = 0x7L & dirtyFlags;
        boolean hasChecklist = false;
        List<ChecklistItem> checklistItems = null;
        String title = null;
        String checklistText;
        TiimoActivity activity;
        int color;
        String description;
        if (progressFlags != 0L) {
            ObservableField progress;
            if (itemModel != null) {
                progress = itemModel.getProgress();
            } else {
                progress = null;
            }
            // Registering on each pass points slot 0 at the current model's progress field, or at
            // null when there is no model.
            updateRegistration(0, progress);
            String progressValue = progress != null ? (String) progress.get() : null;
            checklistText = this.checklistSummary.getResources().getString(com.garrebex.core.R.string.Checklist__0025_0040, progressValue);
            // A progress-only change gives flags 0x1, so this check fails and the locals below
            // become 0 and null. They are never applied, because the view updates under the same
            // mask are skipped too.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (itemModel != null) {
                    activity = itemModel.getActivity();
                    color = itemModel.getColor();
                } else {
                    color = 0;
                    activity = null;
                }
                if (activity != null) {
                    title = activity.getTitle();
                    description = activity.getDescription();
                    checklistItems = activity.getChecklistItems();
                } else {
                    title = null;
                    description = null;
                }
                // hasChecklist becomes true only for a non-empty list; a null activity or null
                // list counts as empty and hides the footer.
                if ((checklistItems != null ? checklistItems.size() : 0) != 0) {
                    hasChecklist = true;
                }
            } else {
                color = 0;
                activity = null;
                description = null;
            }
        } else {
            color = 0;
            checklistText = null;
            activity = null;
            description = null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0L) {
            TextBindingAdapters.bindText(this.titleText, title);
            BindingAdaptersKt.bindIsVisible(this.footerLayout, hasChecklist);
            TextBindingAdapters.bindText(this.subtitleText, description);
            BindingAdaptersKt.bindDurationToText(this.durationText, activity);
            TiimoIconViewKt.bindTiimoActivity(this.iconView, activity);
            // setBackgroundTintList needs API 21, so older devices keep the divider's existing
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.divider.setBackgroundTintList(ColorStateListHelper.createColorStateList(color));
            }
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and is not
        // attached again by later setItem calls.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootFrame.setOnClickListener(clickListener);
        }
        if (progressFlags != 0L) {
            this.checklistSummary.setText(checklistText);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // The callback id and view are ignored. The model is read at click time, so a click before
        // any setItem does nothing.
        ActivityItemViewModel itemModel = mItemModel;
        if (itemModel != null) {
            itemModel.insert();
        }
    }

    @Override
    public void setItem(ActivityItemViewModel item) {
        // Moves the slot 1 registration to the new item so that its property changes reach
        // onActivityStateChanged.
        updateRegistration(1, item);
        this.mItemModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

}
