/*
 * Binds the theme setting dialog: a RecyclerView of color options that marks the primary color,
 * and a progress icon tinted from the view model's color state. Setters and the two LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears the bits under the lock, rereads only the sources whose bits are set, re-registers the
 * observers in slots 0 and 1, and updates the matching views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.core.domain.ColorOption;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.views.TiimoProgressIcon;
import com.garrebex.core.views.TiimoProgressIconKt;
import app.ui.theme.ColorOptionAdapter;
import app.ui.theme.ColorSelection;

import java.util.List;

public class FragmentThemeSettingDialogBindingImpl extends ThemeSettingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with these ids are found by id at indices 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.textView48, 4);
        sViewsWithIds.put(R.id.frameLayout6, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TiimoProgressIcon progressIcon;

    public FragmentThemeSettingDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, and no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentThemeSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the primary color LiveData and 1 for the color state
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIcon = (TiimoProgressIcon) bindings[1];
        this.progressIcon.setTag(null);
        setRootTag(root);
        // binding
        invalidateAll();
    }
    /**
     * With no included bindings, pending work depends only on this object's bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; any other id returns false and causes no rebind.
     */
    private boolean onColorOptionChanged(androidx.lifecycle.LiveData colorOption, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // 0x10 is inside every mask in executeBindings, so the next pass refreshes all four view
        // updates.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorOptionChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onProgressColorChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onProgressColorChanged(androidx.lifecycle.LiveData progressColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 falls only in mask 0x14, so it resets the RecyclerView adapter without rereading any
     * view-model data.
     */
    @Override
    public void setAdapter(@Nullable ColorOptionAdapter Adapter) {;
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in 0x19, 0x18 and 0x1a, so a new view model rereads every source and re-registers
     * both observers.
     */
    @Override
    public void setViewModel(@Nullable ThemeViewModel ViewModel) {;
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes arriving during the pass set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorOptionAdapter adapter = this.adapter;
        ThemeViewModel viewModel = this.viewModel;
        int viewModelColorStateValue = 0;
        List viewModelAvailableColors = null;
        ColorOption viewModelPrimaryColorLiveDataF = null;

        // 0x1b covers both LiveData bits plus the view-model and full bits; the adapter bit alone
        // skips all reads.
        if ((dirtyFlags & 0x1bL) != 0) {
            // viewModel.getPrimaryColorLiveData()
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelPrimaryColorLiveData = null;
                if (viewModel != null) {
                    viewModelPrimaryColorLiveData = viewModel.getPrimaryColorLiveData();
                }
                updateLiveDataRegistration(0, viewModelPrimaryColorLiveData);

                if (viewModelPrimaryColorLiveData != null) {
                    viewModelPrimaryColorLiveDataF = (ColorOption) viewModelPrimaryColorLiveData.getValue();
                }
            }
            // viewModel.getAvailableColors()
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // The color list is read directly rather than observed, so it is refreshed only
                // when the view model is set or on full invalidation.
                viewModelAvailableColors = viewModel.getAvailableColors();
            }
            // viewModel.getColorState()
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelColorState = null;
                if (viewModel != null) {
                    viewModelColorState = viewModel.getColorState();
                }
                updateLiveDataRegistration(1, viewModelColorState);

                // Example: a color-state change sets only 0x2; the 0x1a block rereads it, and a
                // null value unboxes to 0, which is then passed as the progress color.
                viewModelColorStateValue = ViewDataBinding.safeUnbox(
                        viewModelColorState != null ? (Integer) viewModelColorState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelAvailableColors);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no view model or no LiveData, the selection is called with null.
            ColorSelection.select(this.recyclerView, viewModelPrimaryColorLiveDataF);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TiimoProgressIconKt.setProgressColor(this.progressIcon, viewModelColorStateValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getPrimaryColorLiveData()
        flag 1 (0x2L): viewModel.getColorState()
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
