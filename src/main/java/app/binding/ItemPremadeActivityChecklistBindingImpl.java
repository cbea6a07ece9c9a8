/*
 * Shows one premade activity in a checklist, with a check image, a time button and a title.
 * setViewModel, also reached through setVariable for the viewModel id, stores the item and sets
 * bit 0x1. invalidateAll sets bit 0x2. executeBindings reads four values from the item and updates
 * the three bound views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormButtonBinder;
import com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem;
import com.garrebex.core.util.BindingAdaptersKt;

import org.threeten.bp.LocalTime;

public class ItemPremadeActivityChecklistBindingImpl extends PremadeActivityChecklistItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card and icon image are found by id at slots 4 and 5. The other views come from
        // binding tags, in a 6-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPremadeActivityChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPremadeActivityChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card and icon are passed up but are not bound to anything afterward, so their tags
        // are not cleared below.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkImage.setTag(null);
        this.addButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x2 is the full-rebind bit, and the mask 0x3 in executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel id is accepted, and the value is cast to an activity item. Any other
        // id returns false.
        boolean variableSet = true;
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((PremadeActivityItem.ActivityItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PremadeActivityItem.ActivityItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is paired with 0x2 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setViewModel during binding sets
            // a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PremadeActivityItem.ActivityItem viewModel = this.viewModel;
        // viewModel.isChecked
        boolean viewModelIsChecked = false;
        // viewModel.dateTime
        LocalTime viewModelDateTime = null;
        // viewModel.title
        String viewModelTitle = null;
        // viewModel.duration
        long viewModelDuration = 0L;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps the defaults: unchecked, null time, null title and duration 0.
                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.getSelected();
                    // read viewModel.dateTime
                    viewModelDateTime = viewModel.getStartDateTime();
                    // read viewModel.title
                    viewModelTitle = viewModel.getActivityTitle();
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The check image reflects getSelected, and the button receives the start time, the
            // duration and a true flag from bindTime.
            BindingAdaptersKt.checkItem(this.checkImage, viewModelIsChecked);
            ActivityFormButtonBinder.bindTime(this.addButton, viewModelDateTime, viewModelDuration, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
