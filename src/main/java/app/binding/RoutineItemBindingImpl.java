/*
 * Binds a RoutineViewModel item and an ActivityPreviewAdapter onto a card with a title, a duration
 * and a recycler list. The setters record dirty bits (0x1 for the item, 0x2 for the adapter, 0x4
 * for a full rebind) and request a rebind. The item is also observed as local field 0, so its
 * property changes set bit 0x1 through onFieldChange. executeBindings takes and clears the bits,
 * then updates only the views whose masks match. A click on the card calls insert on the current
 * item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activitylist.ActivityPreviewAdapter;
import app.activitylist.RoutineViewModel;
import adapters.TextBindingAdapters;
import callback.ClickListener;
import com.garrebex.core.util.BindingAdaptersKt;
import org.threeten.bp.Duration;

public class RoutineItemBindingImpl extends TimelineCardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // View Listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RoutineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps five views: slot 0 is the root constraint layout, and slots 1 to 4 go to
        // the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoutineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        // One listener with callback id 1 sends card clicks to onClick; it is attached only during
        // a full rebind.
        this.clickListener = new ClickListener(this, 1);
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
            mDirtyFlags = 0x4L;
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
        // Only local field 0, the observed item, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RoutineViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(RoutineViewModel Item, int fieldId) {
        switch (fieldId) {
            // any property of the item changed
            case 0: {
                // Returning true tells the base class that a rebind is needed; other field ids
                // leave the flags as they are and return false.
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ActivityPreviewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable RoutineViewModel Item) {
        // Slot 0 is re-registered on the new item, so its property changes reach onChangeItem
        // through onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View eventArg) {
        // localize variables for thread safety
        // item
        RoutineViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // The item is read once into a local, so the null check and the insert call see the same
        // object; a click with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.insert();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityPreviewAdapter Adapter = this.adapter;
        String ItemName = null;
        Duration ItemDuration = null;
        RoutineViewModel Item = this.item;

        // Mask 0x5 means the item changed or a full rebind is due; with a null item both values
        // stay null and go to the adapters as null.
        if ((dirtyFlags & 0x5L) != 0) {




                if (Item != null) {
                    // read Item.duration
                    ItemDuration = Item.getDuration();
                    // read Item.name
                    ItemName = Item.getName();
                }
        }
        // Bit 0x4 comes only from invalidateAll, so the click listener and the reversed drawing
        // order are applied on full rebinds, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
            BindingAdaptersKt.bindReverseDrawingOrder(this.recyclerView, true);
        }
        // Mask 0x6 means the adapter was set or a full rebind is due. For example, flags 0x2 from
        // setAdapter alone swap the adapter but leave the title and duration alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapters.setText(this.titleView, ItemName);
            BindingAdaptersKt.bindDurationText(this.durationView, ItemDuration);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
