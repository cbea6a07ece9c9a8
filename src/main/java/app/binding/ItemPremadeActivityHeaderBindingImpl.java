/*
 * Binds a one-TextView header row to an ActivityTypeItem view model. The item supplies a string
 * resource id for the text and a resource id for the drawable shown at the text's start.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes both values into titleText. Bit 0x1 marks a new
 * view model and 0x2 a full refresh.
 */
package app.binding;

import android.view.View;

public class ItemPremadeActivityHeaderBindingImpl extends PremadeActivityHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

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
            // Assigns rather than ORs, so earlier bits are dropped. 0x2 alone is enough because
            // executeBindings acts on any bit in the mask 0x3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public ItemPremadeActivityHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the tagged views under root into a one-slot array, and slot 0 is the
        // TextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPremadeActivityHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that was used to locate the view. invalidateAll then schedules the first
        // binding pass.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only the viewModel id is taken. Any other id returns false so the caller knows the variable
     * is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem.ActivityTypeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem.ActivityTypeItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of the swap, then schedules executeBindings rather
        // than running it now.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use, so a
            // setViewModel during this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem.ActivityTypeItem viewModel = this.viewModel;
        int viewModelTitleRes = 0;
        int viewModelIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both ids keep their default of 0 and are still passed on
                // below.
                if (viewModel != null) {
                    // read viewModel.titleRes
                    viewModelTitleRes = viewModel.getTitleRes();
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                }
        }
        // The writes use the same mask as the reads. For example, after setViewModel the flags are
        // 0x1, and 0x1 & 0x3 is non-zero, so both the text and the drawable are written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(viewModelTitleRes);
            com.garrebex.core.util.BindingAdaptersKt.setDrawableStartFromDrawableResource(this.titleText, viewModelIconRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
