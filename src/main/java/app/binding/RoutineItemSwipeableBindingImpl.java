/*
 * Binds a swipeable menu layout that includes two child bindings: a TimelineCardBinding for the
 * content and an ActionButtonBinding for the delete button. A RoutineViewModel delegate is stored
 * with dirty bit 0x1 and an ActivityPreviewAdapter swipe listener with bit 0x8. invalidateAll sets
 * bit 0x10 and also invalidates both children. executeBindings passes the delegate to both
 * children and the listener to the delete button when their bits or the full-rebind bit are set.
 * It then always runs the children's pending bindings in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.activitylist.ActivityPreviewAdapter;
import app.activitylist.RoutineViewModel;

import com.garrebex.androidapp.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class RoutineItemSwipeableBindingImpl extends RoutineItemSwipeableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are three bound slots: the root at 0 and the layouts included from routine_item
        // and swipe_action_activity at 1 and 2.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"routine_item", "swipe_action_activity"}, new int[]{1, 2},
                new int[]{R.layout.routine_item, R.layout.swipe_action_activity});
        VIEW_IDS = null;
    }

    // field containing flags that indicate what bindings need to be refreshed
    private long dirtyFlags = -1;

    public RoutineItemSwipeableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private RoutineItemSwipeableBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root,
                3, (TimelineCardBinding) bindings[1], (ActionButtonBinding) bindings[2], (SwipeHorizontalMenuLayout) bindings[0]
        );
        setContainedBinding(deleteButton);
        setContainedBinding(contentLayout);
        swipeMenuLayout.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    /**
     * Each of the three change handlers reacts only to field id 0, sets its own bit and returns
     * true. onFieldChange maps local ids 0, 1 and 2 to the delegate, the content and the delete
     * button.
     */
    private boolean onChangeRoutineItemBinding(TimelineCardBinding contentLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeSwipeActionBinding(ActionButtonBinding deleteButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeItemViewModel(RoutineViewModel delegate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this binding or either child still has dirty flags, so callers
        // also wait for the nested layouts.
        return deleteButton.hasPendingBindings() || contentLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The children are invalidated too, so a full rebind here also rebuilds their views
            // rather than only resending values.
            dirtyFlags = 0x10L;
        }
        deleteButton.invalidateAll();
        contentLayout.invalidateAll();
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
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModel((RoutineViewModel) object, fieldId);
            case 1:
                return onChangeRoutineItemBinding((TimelineCardBinding) object, fieldId);
            case 2:
                return onChangeSwipeActionBinding((ActionButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSwipeListener(@Nullable ActivityPreviewAdapter swipeListener) {
        this.swipeListener = swipeListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDelegate(@Nullable RoutineViewModel delegate) {
        // The delegate is registered as observed slot 0 before it is stored, so its field-0
        // changes reach onChangeItemViewModel.
        updateRegistration(0, delegate);
        this.delegate = delegate;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        ActivityPreviewAdapter swipeListener;
        RoutineViewModel delegate;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        swipeListener = this.swipeListener;
        delegate = this.delegate;
        // Mask 0x18 combines the listener bit 0x8 with the full-rebind bit 0x10.
        long swipeListenerChanged = dirtyFlags & 0x18L;

        // Mask 0x11 means the delegate changed or a full rebind is due. For example, after
        // setDelegate alone (0x1) both children receive the new delegate, but the delete button
        // keeps its adapter.
        if ((dirtyFlags & 0x11) != 0) {
            this.deleteButton.setItem(delegate);
            this.contentLayout.setModel(delegate);

        }
        if (swipeListenerChanged != 0) {
            this.deleteButton.setAdapter(swipeListener);
        }
        // The children run their own bindings only after they receive the new values, so the
        // nested views show them in this same pass.
        ViewDataBinding.executeBindingsOn(deleteButton);
        ViewDataBinding.executeBindingsOn(contentLayout);
    }

}
