/*
 * Binds a profile row by writing the profile's name to a single text view whenever the profile
 * changes or the binding is fully invalidated. setProfile marks bit 0x1 and requests a rebind,
 * invalidateAll sets bit 0x4, and executeBindings acts on either one through the 0x5 mask.
 * setListener stores its listener, but no binding step here reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileAdapter;

import com.garrebex.core.storage.datastore.profile.TiimoProfile;

public class ProfileItemBindingImpl extends ProfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root linear layout at 0 and the name text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.nameText.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is registered for observation, so change reports never mark anything dirty.
        return false;
    }

    @Override
    public void setListener(@Nullable ProfileAdapter.ProfileViewHolder listener) {
        // Unlike setProfile, this sets no dirty bit and requests no rebind.
        this.mListener = listener;
    }
    @Override
    public void setProfile(@Nullable TiimoProfile profile) {
        this.mProfile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter that runs during the pass marks
        // a fresh rebind and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // profile
        TiimoProfile profile = this.mProfile;
        // profile.name
        String profileName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null profile leaves profileName null, and that null is still passed to
                // setText.
                if (profile != null) {
                    // read profile.name
                    profileName = profile.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.nameText.setText(profileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 2 (0x4L): null
    flag mapping end*/
}
