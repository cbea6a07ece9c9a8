/*
 * Keeps one MaterialButton in step with a label and an enabled flag read from TextFlagBinding.
 * Changes are kept as bits in mDirtyFlags. invalidateAll sets the full-refresh bit and requests a
 * rebind, and executeBindings takes and clears the bits under the lock, then writes only the
 * values whose bits are set.
 */
package app.binding;

import android.view.View;

public class ViewUnderstandUserNeedsItemBindingImpl extends TextFlagBinding {

    /**
     * Both are null because there are no included layouts and no id-only views, so mapBindings
     * collects just the one tagged view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final com.google.android.material.button.MaterialButton mboundView0;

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
            // Bit 0x4 is in both masks of executeBindings, so the next pass writes the text and
            // the state.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public ViewUnderstandUserNeedsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewUnderstandUserNeedsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both values.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means bits set during the pass
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bindFieldEnabled = this.mEnabled;
        java.lang.String bindFieldLabel = this.mLabel;

        // Example: a label change alone gives 0x2 & 0x6 = 0x2, so the text is written, while 0x2 &
        // 0x5 = 0 skips checkItem.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, bindFieldLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.garrebex.core.util.BindingAdaptersKt.checkItem(this.mboundView0, bindFieldEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
