package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import com.garrebex.androidapp.R;

/**
 * Binds a title and a subtitle string onto one row. Both go through TextBindingAdapters.setText,
 * and null is passed on unchanged.
 */
public class ItemSubscriptionOfferSellingPointBindingImpl extends TitledRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the space and the image are found by view id, at slots 3 and 4. mapBindings fills
        // the other slots of the five-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.image1, 4);
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemSubscriptionOfferSellingPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionOfferSellingPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (Space) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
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
            // Bit 0x4 means "everything", and both masks in executeBindings include it, so both
            // texts are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // BR holds no id for this layout's variables, so no id is taken.

        boolean variableSet = false;

        return variableSet;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTitleText(@Nullable String Title) {
        // The title is kept in mSubtitleText, yet executeBindings writes it to titleView.
        // setSubtitleText is the mirror case.
        this.mSubtitleText = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String Subtitle) {
        this.mTitleText = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running mid-pass sets fresh
        // bits for the next pass. Example: after only setTitleText the flags are 0x2, so titleView
        // updates and subtitleView is left alone.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Subtitle = this.mTitleText;
        String Title = this.mSubtitleText;
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapters.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.subtitleView, Subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
