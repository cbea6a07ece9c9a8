/*
 * Binds a single-view layout, a root TextView, to the text value held by the base class, applying
 * it through TextViewBindingAdapter.setText when a rebind runs with bit 0x1 or 0x2 set. The
 * constructor maps the one view, clears its tag and calls invalidateAll, which sets 0x2 and
 * schedules the first pass. Nothing is observed, and setVariable accepts no id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewOnBoardingTextBindingImpl extends TextBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewOnBoardingTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewOnBoardingTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observables are tracked, which matches onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CharSequence text1 = this.text;
        // 0x3 joins flag 0 (text) and flag 1 (full rebind), so either one reapplies the text; with
        // both bits clear the view keeps its previous text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
