/*
 * Binds the main screen's bottom navigation to a ThemeViewModel through Android data binding.
 * setViewModel, or a change in the view model's colorState LiveData, sets a dirty bit and requests
 * a rebind. executeBindings then snapshots the bits, re-registers the observer and passes the
 * current color value to bindIconTint. The navigation host container is only located by id, and no
 * value is bound to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrebex.androidapp.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // nav_host_fragment has an id but no binding tag, so it goes to slot 2 of the 3-slot
        // array; slot 0 (the root) and slot 1 (the bottom navigation) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData observer slots; slot 0 holds colorState.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.bottomNavigation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind and is part of the 0xd mask that executeBindings
                // tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id this binding takes as its view model; setViewModel reports the same id
        // through notifyPropertyChanged.
        if (29 == variableId) {
            setViewModel((com.garrebex.androidapp.ui.common.ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the Integer value changed: bit 0x1 is set and true is returned to
     * trigger a rebind. Other ids are ignored.
     */
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelColorState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garrebex.androidapp.ui.common.ThemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch colorState from the new model, or register null in
            // slot 0 when the model is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer javaLangIntegerViewModelColorStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelColorState = null;
        com.garrebex.androidapp.ui.common.ThemeViewModel viewModel = this.viewModel;

        // 0xd is 0x1 (color changed), 0x4 (view model set) and 0x8 (invalidateAll). Example:
        // setViewModel(null) sets 0x4, so slot 0 is registered with null and bindIconTint receives
        // a null Integer.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.colorState
                    ViewModelColorState = viewModel.getColorState();
                }
                updateLiveDataRegistration(0, ViewModelColorState);


                if (ViewModelColorState != null) {
                    // read ViewModel.colorState.getValue()
                    javaLangIntegerViewModelColorStateGetValue = ViewModelColorState.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.garrebex.core.util.BindingAdaptersKt.bindIconTint(this.bottomNavigation, javaLangIntegerViewModelColorStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
