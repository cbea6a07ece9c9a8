/*
 * Binds a layout holding a progress bar, a recycler view and a text view to a profile view model
 * and a ProfileAdapter. setViewModel, setAdapter and the two LiveData change callbacks each OR a
 * bit into mDirtyFlags under the object's lock and then ask for a rebind. executeBindings takes
 * and clears those bits in one locked step and redoes only the work whose bits are set. The bits
 * are 0x1 loading state, 0x2 profile list, 0x4 adapter, 0x8 view model and 0x10 full invalidation,
 * which every mask in executeBindings includes.
 */
package app.binding;

import android.view.View;

import app.profile.ProfileAdapter;

public class FragmentSelectProfileBindingImpl extends SelectProfileFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives textView48 slot 3 of the bindings array built by mapBindings; the constructor passes
     * that slot to the superclass as the text view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.garrebex.androidapp.R.id.textView48, 3);

    }
    // views
    private final android.widget.LinearLayout mboundView0;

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
            // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings (0x1b,
            // 0x19, 0x1a and 0x14), so this one bit makes the next pass redo every step.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public FragmentSelectProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: 0 is the root LinearLayout, 1 the progress bar, 2 the recycler
        // view and 3 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed-field slots, matching the ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model can be set by id; any other id returns false, so the adapter is set
        // only through setAdapter.
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((com.garrebex.androidapp.ui.common.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the loading state, 1
        // for the profile list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelProfiles((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData ViewModelIsLoading, int fieldId) {
        // Only field id 0 sets the loading bit and reports a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfiles(androidx.lifecycle.LiveData ViewModelProfiles, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setAdapter(ProfileAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.garrebex.androidapp.ui.common.ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileAdapter adapter = this.adapter;
        com.garrebex.androidapp.ui.common.ProfileViewModel viewModel = this.viewModel;
        java.util.List viewModelProfilesData = null;
        boolean viewModelIsLoadingData = false;

        // 0x1b covers loading state, profile list, view model and full invalidation, so a change
        // to the adapter alone (0x4) skips reading the view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is loading state, view model and full invalidation; the 0x8 set by setViewModel
            // passes both this test and the 0x1a test below.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelIsLoading = viewModel.getLoadingState();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, so a replaced
                // view model's old LiveData no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // safeUnbox turns a null value into false, so an absent view model or an unset
                // LiveData binds false to the loading indicator.
                viewModelIsLoadingData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData viewModelProfiles = null;
                if (viewModel != null) {
                    // read viewModel.profileList
                    viewModelProfiles = viewModel.getProfileList();
                }
                updateLiveDataRegistration(1, viewModelProfiles);
                // With no view model the list stays null, and null is what
                // setRecyclerViewProperties receives.
                if (viewModelProfiles != null) {
                    viewModelProfilesData = (java.util.List) viewModelProfiles.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.garrebex.core.util.BindingAdaptersKt.bindIsVisible(this.loadingIndicator, viewModelIsLoadingData);
        }
        // 0x14 is adapter and full invalidation; within one pass the adapter is applied before the
        // list data below.
        if ((dirtyFlags & 0x14L) != 0) {
            this.profileList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.garrebex.core.util.BindableAdapterKt.setRecyclerViewProperties(this.profileList, viewModelProfilesData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel.profileList
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
