/*
 * Binds a swipeable row whose root SwipeHorizontalMenuLayout holds two included layouts, a content
 * binding and a delete binding, and passes its own variables down to them. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits under the lock, pushes the swipe listener to the content binding as its
 * adapter, and gives the menu listener to both children as their view model. It ends each pass by
 * running both children's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import app.myday.ActivityCardViewModel;
import subscription.ChecklistAdapter;

public class MyDaySwipeableItemBindingImpl extends MyDaySwipeableItemBinding {

    /**
     * Declares both includes on the root view at binding index 0, with the item layout at index 1
     * and the swipe actions layout at index 2. The private constructor casts those same slots, so
     * the two lists must stay in step.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray emptyViewIds;
    /**
     * Bits: 0x1 menu listener model, 0x2 content binding changed, 0x4 delete binding changed, 0x8
     * swipe listener, 0x10 rebind everything. The constructor's invalidateAll replaces the initial
     * -1 with 0x10.
     */
    private long dirtyFlags;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[]{"my_day_item", "swipe_actions"}, new int[]{1, 2}, new int[]{R.layout.my_day_item, R.layout.swipe_actions});
        emptyViewIds = null;
    }

    public MyDaySwipeableItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, MyDaySwipeableItemBindingImpl.includedLayouts, MyDaySwipeableItemBindingImpl.emptyViewIds));
    }

    private MyDaySwipeableItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 3, (MyDayItemBinding) objects[1], (EventItemBinding) objects[2], (SwipeHorizontalMenuLayout) objects[0]);
        this.dirtyFlags = -1L;
        // Registers the included bindings as children so that their rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.contentBinding);
        this.setContainedBinding(this.deleteBinding);
        this.swipeMenuLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeItemBinding(final MyDayItemBinding itemBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeSwipeActionsBinding(final EventItemBinding swipeActionsBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(final ActivityCardViewModel activityCardViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first under the lock; only when they are clear does the
        // answer depend on the two child bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.contentBinding.hasPendingBindings() || this.deleteBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both masks in executeBindings, so the next pass pushes the adapter
            // and the view model; the children are invalidated as well.
            this.dirtyFlags = 16L;
        }
        this.contentBinding.invalidateAll();
        this.deleteBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR holds no id for this layout's variables, so no id is taken.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids are the registration slots: 0 is the menu listener model, and 1 and 2
        // are the included bindings; any other id reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeSwipeActionsBinding((EventItemBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeItemBinding((MyDayItemBinding) object, fieldId);
            }
            case 0: {
                return this.onChangeModel((ActivityCardViewModel) object, fieldId);
            }
        }
    }

    @Override
    public void setSwipeListener(final ChecklistAdapter swipeListener) {
        this.swipeListener = swipeListener;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMenuListener(final ActivityCardViewModel activityCardViewModel) {
        // Moves slot 0 to the new model so that later property changes on it arrive through
        // onFieldChange as bit 0x1.
        this.updateRegistration(0, activityCardViewModel);
        this.menuListener = activityCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ActivityCardViewModel model = this.menuListener;
        final ChecklistAdapter checklistAdapter = this.swipeListener;
        // Selects the model bit or the full-rebind bit. After only setSwipeListener the flags are
        // 0x8, so the adapter is pushed, this mask is 0, and the view models stay as they were.
        final long n = dirtyFlags & 0x11L;
        // Under 0x18 the swipe listener reaches the content binding as its adapter.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.contentBinding.setAdapter(checklistAdapter);
        }
        if (n != 0x0L) {
            this.contentBinding.setViewModel(model);
            this.deleteBinding.setViewModel(model);
        }
        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.deleteBinding);
    }
}
