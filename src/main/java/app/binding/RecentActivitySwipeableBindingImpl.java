/*
 * Implements the swipeable row binding with a bit set of dirty flags, guarded by this object's
 * lock. setItem records the item, marks it dirty and requests a rebind. executeBindings later
 * takes and clears the flags, pushes the item into both nested bindings when needed, and then runs
 * their pending bindings. invalidateAll and hasPendingBindings also reach into the nested
 * bindings, so the row and its includes are refreshed and checked as one unit.
 */
package app.binding;

import android.view.View;

import app.activitylist.ActivityItemViewModel;

import com.garrebex.androidapp.R;

public class RecentActivitySwipeableBindingImpl extends RecentActivitySwipeableBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots. The root at index 0 holds two includes, which go into slots 1 and 2
        // with the layouts listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"recent_activity_item", "swipe_action_activity"}, new int[] {1, 2}, new int[] {R.layout.recent_activity_item, R.layout.swipe_action_activity});
        sViewsWithIds = null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recentActivityItem.hasPendingBindings()) {
            return true;
        }
        if (swipeActionActivity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 3. executeBindings treats that bit like a changed item, so the current
            // item is sent again even if it never changed.
            mDirtyFlags = 8L;
        }
        recentActivityItem.invalidateAll();
        swipeActionActivity.invalidateAll();
        requestRebind();
    }

    public RecentActivitySwipeableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree and fills a 3-slot array from the include and id tables
        // above. Slot 0 is the root and becomes swipeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecentActivitySwipeableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CardItemBinding) bindings[1]
            , (ActionButtonBinding) bindings[2]
            , (com.tubb.smrv.SwipeHorizontalMenuLayout) bindings[0]
            );
        setContainedBinding(this.recentActivityItem);
        setContainedBinding(this.swipeActionActivity);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 8, so the first executeBindings pushes the still-null item into both
        // includes.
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
        // Maps a changed observable, by its registration slot, to a dirty bit: slot 0 to 0x1, slot
        // 1 to 0x2 and slot 2 to 0x4, each only for field id 0. Any other case returns false, and
        // no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ActivityItemViewModel) object, fieldId);
            case 1 :
                return onChangeSwipeActionItem((CardItemBinding) object, fieldId);
            case 2 :
                return onChangeSwipeLayout((ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ActivityItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwipeActionItem(CardItemBinding SwipeActionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwipeLayout(ActionButtonBinding SwipeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setItem(ActivityItemViewModel Item) {
        // Watches the new item in slot 0 so its changes reach onFieldChange, replacing any earlier
        // registration in that slot.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityItemViewModel itemData = item;

        // Mask 0x9 covers bit 0 (from setItem or an item change) and bit 3 (from invalidateAll).
        // For example, after setItem the flags are 0x1, and 0x1 & 0x9 = 1, so both includes get
        // the item. A lone 0x2 gives 0, and this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recentActivityItem.setItem(itemData);
            this.swipeActionActivity.setModel(itemData);
        }
        // Runs the nested bindings on every pass, so their own pending work is flushed along with
        // the row.
        androidx.databinding.ViewDataBinding.executeBindingsOn(recentActivityItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(swipeActionActivity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): recentActivityItem
        flag 2 (0x4L): swipeActionActivity
        flag 3 (0x8L): null
    flag mapping end*/
}
