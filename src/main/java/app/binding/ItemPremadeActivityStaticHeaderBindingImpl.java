/*
 * Binds a header row holding two TextViews to a WeeklyPlansItem and fills both from string
 * resource ids read off the item. setHeader and invalidateAll mark dirty bits and request a
 * rebind. executeBindings copies and clears those bits under the lock, then writes the texts. The
 * root ConstraintLayout is kept only to clear its tag. Bit 0x1 marks a new header and 0x2 a full
 * refresh.
 */
package app.binding;

import android.view.View;

public class ItemPremadeActivityStaticHeaderBindingImpl extends PremadeActivityStaticHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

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
            // Replaces any pending bits with the full-refresh bit, which falls inside the 0x3 mask
            // tested in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public ItemPremadeActivityStaticHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root layout, and slots 2 and 1 are the TextViews passed to
        // the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPremadeActivityStaticHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are found. invalidateAll then schedules the first pass
        // that fills both texts.
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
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
        return false;
    }



    @Override
    public void setHeader(com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem.WeeklyPlansItem Header) {
        this.header = Header;
        synchronized(this) {
            // ORing keeps a pending full refresh, so a header set right after construction still
            // gets the complete first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setHeader during the pass
            // re-marks 0x1 for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem.WeeklyPlansItem header = this.header;
        int headerDescriptionRes = 0;
        int headerTitleRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null header leaves both ids at their default of 0, and those zeros are still
                // written below.
                if (header != null) {
                    // read header.descriptionRes
                    headerDescriptionRes = header.getDescriptionRes();
                    // read header.titleRes
                    headerTitleRes = header.getTitleRes();
                }
        }
        // Either bit writes both views: titleText receives the description id and subtitleText
        // receives the title id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(headerDescriptionRes);
            this.subtitleText.setText(headerTitleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
