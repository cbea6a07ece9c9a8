/*
 * Binds a two-view layout, a root LinearLayout holding one Button, to an ActionAdapter model, so
 * that a click on the button calls the model's delete method. The constructor maps the views,
 * creates one ClickListener with source id 1 and calls invalidateAll, which sets dirty bit 0x2 and
 * requests a rebind. executeBindings then attaches the click listener once it sees that bit. The
 * click reads the model at click time, so a model passed later to setModel is used without
 * reattaching the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.activitylist.ActionAdapter;
import callback.ClickListener;

public class SwipeActionActivityBindingImpl extends ActionButtonBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind; the all-ones start value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SwipeActionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwipeActionActivityBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick, which ignores it because only the one button is
        // clickable.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setModel(ActionAdapter Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        ActionAdapter model = this.model;
        // A click before any model is set, or after a null model, does nothing.
        if (model != null) {
            model.delete();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
