/*
 * Binds a swipeable item whose content comes from two included layouts, forwarding the item model
 * and the play model into the child bindings. Setters and observed changes set bits in dirtyFlags
 * and request a rebind. executeBindings takes the mask, hands the changed models to the children,
 * then runs the children's own pending bindings in the same pass. invalidateAll and
 * hasPendingBindings also reach into both children, so the parent and its children are refreshed
 * and queried as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import app.myday.ActivityCardViewModel;
import subscription.ChecklistAdapter;

public class MyDayPlaySwipeableItemBindingImpl extends MyDayPlaySwipeableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // dirty flag: bit 0 = itemModel, bit 1 = playItemBinding, bit 2 = swipeActionsBinding,
    // bit 3 = playModel, bit 4 = full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
    static {
      // There are three slots in all: the root at index 0 includes my_day_play_item into slot 1
      // and swipe_actions into slot 2, which the constructor casts to the two child binding types.
      sIncludes = new ViewDataBinding.IncludedLayouts(3);
      sIncludes.setIncludes(0
    , new String[] {"my_day_play_item", "swipe_actions"}
    , new int[] {1, 2}
    , new int[] {R.layout.my_day_play_item, R.layout.swipe_actions});
      sViewsWithIds = null;
    }

    public MyDayPlaySwipeableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view is mapped by id alone, so sViewsWithIds is null and mapBindings fills the 3
        // slots from the root and the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MyDayPlaySwipeableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches onFieldChange: slot 0 is the item model, and slots 1
        // and 2 are the child bindings.
        super(bindingComponent, root, 3
            , (ListSectionBinding) bindings[1]
            , (EventItemBinding) bindings[2]
            , (SwipeHorizontalMenuLayout) bindings[0]
            );
        // Marks each child as contained by this binding, so their rebinds are driven from this
        // binding rather than scheduled on their own.
        setContainedBinding(this.playItemBinding);
        setContainedBinding(this.swipeActionsBinding);
        this.swipeLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    private boolean onChangePlayItemBinding(ListSectionBinding PlayItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwipeActionsBinding(EventItemBinding SwipeActionsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel(ActivityCardViewModel ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true when this mask or either child still has work, so callers waiting on the
        // item also see the children's state.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (playItemBinding.hasPendingBindings()) {
            return true;
        }
        if (swipeActionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone hits both tested masks (0x18 and 0x11). The children are invalidated as
            // well, so the next pass rebinds everything they show.
            this.dirtyFlags = 0x10L;
        }
        this.playItemBinding.invalidateAll();
        this.swipeActionsBinding.invalidateAll();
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
            case 0 :
                return onChangeItemModel(((ActivityCardViewModel) object), fieldId);
            case 1 :
                return onChangePlayItemBinding(((ListSectionBinding) object), fieldId);
            case 2 :
                return onChangeSwipeActionsBinding(((EventItemBinding) object), fieldId);
        }
        return false;
    }

    @Override
    public void setPlayModel(@Nullable ChecklistAdapter playModel) {
        this.playModel = playModel;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setItemModel(@Nullable ActivityCardViewModel itemModel) {
        // Moves the slot 0 observation to the new item model before storing it, so property
        // changes on that model set bit 0. setPlayModel has no such registration, so only
        // replacing the play model rebinds it.
        updateRegistration(0, itemModel);
        this.itemModel = itemModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityCardViewModel itemModel = this.itemModel;
        ChecklistAdapter playModel = this.playModel;
        // 0x11 is item model or full rebind, and 0x18 below is play model or full rebind. Example:
        // setPlayModel alone gives 0x8, so only playItemBinding.setViewModel runs and the item
        // model is not sent again.
        long itemModelFlags = dirtyFlags & 0x11L;

        if ((dirtyFlags & 0x18L) != 0) {
                this.playItemBinding.setViewModel(playModel);
        }
        if (itemModelFlags != 0) {
            this.playItemBinding.setPresenter(itemModel);
            this.swipeActionsBinding.setViewModel(itemModel);
        }
        // Runs each child's pending bindings now, so values just handed to them are applied in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(playItemBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(swipeActionsBinding);
    }
}
