/*
 * Binds a circle item layout: a root frame layout holding a constraint layout with a circle view
 * and two image icons. The layout has no variables and no observed fields. The constructor looks
 * up four views by id into slots 1 to 4, with the root at slot 0, and hands them to the base
 * binding. It then marks the binding dirty, so one pass runs and only clears the flag.
 */
package app.binding;

import android.view.View;

public class CircleBindingImpl extends CircleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.garrebex.androidapp.R.id.frameLayout4, 1);

        sViewsWithIds.put(com.garrebex.androidapp.R.id.circle, 2);

        sViewsWithIds.put(com.garrebex.androidapp.R.id.deleteicon, 3);

        sViewsWithIds.put(com.garrebex.androidapp.R.id.featureLock, 4);

    }
    // views
    private final android.widget.FrameLayout mboundView0;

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
            // The only flag used is the value 2, and executeBindings just zeroes it because no
            // view here depends on data.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public CircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root frame layout, which this class keeps because the base binding
        // receives only slots 1 to 4.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public boolean setVariable(int variableId, Object variable)  {

        // No variables in this layout: every id counts as set, as the generated form does.

        boolean variableSet = true;

        return variableSet;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base binding that no observed field changed, so no rebind
        // follows.
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
