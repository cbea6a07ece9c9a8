/*
 * Keeps the confirm dialog's views in step with a theme view model, a form view model and an
 * action launcher. Setters and LiveData change callbacks only set bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views whose inputs changed. The two option rows get click listeners with ids 1 and 2, which
 * route back into _internalCallbackOnClick; that method reads the current launcher at click time.
 */
package com.garrebex.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrebex.core.BR;
import com.garrebex.core.database.Icon;
import com.garrebex.core.generated.callback.OnClickListener;
import com.garrebex.core.viewmodel.ThemeViewModel;
import com.garrebex.core.viewmodel.activityform.ActivityFormViewModel;
import com.garrebex.core.views.EditRecurrenceConfirmActionLauncher;
import com.garrebex.core.views.TiimoIconView;

import adapters.TextViewAdapter;

public class DialogEditRecurrentConfirmBindingImpl extends DialogEditRecurrentConfirmBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Shows the quoted title. mboundView3 and mboundView5 are the two clickable rows, wired to
     * callbacks 1 and 2.
     */
    private final TextView mboundView1;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Bit set of pending work: 0x1 icon LiveData, 0x2 color LiveData, 0x4 action launcher, 0x8
     * theme view model, 0x10 form view model, 0x20 full refresh. It starts with all bits set, and
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public DialogEditRecurrentConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the seven bound views, indices 0 to 6, in the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogEditRecurrentConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: id 0 for the icon LiveData and id 1 for the color
        // LiveData. Indices 4, 6 and 2 are the views passed up to the base class.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TiimoIconView) bindings[2]
            );
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tiimoIconView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first full bind, which is also the only time the click listeners are
        // installed, since they depend on flag 0x20 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already makes executeBindings
                // refresh every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.actionLauncher == variableId) {
            setActionLauncher((EditRecurrenceConfirmActionLauncher) variable);
        }
        else if (BR.themeVM == variableId) {
            setThemeVM((ThemeViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ActivityFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionLauncher(EditRecurrenceConfirmActionLauncher ActionLauncher) {
        this.mActionLauncher = ActionLauncher;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4. The launcher is read only when a row is
            // clicked, so a new launcher takes effect without a view refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionLauncher);
        super.requestRebind();
    }
    @Override
    public void setThemeVM(ThemeViewModel ThemeVM) {
        this.mThemeVM = ThemeVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.themeVM);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ActivityFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((LiveData<Icon>) object, fieldId);
            case 1 :
                return onChangeViewModelColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(LiveData<Icon> ViewModelIcon, int fieldId) {
        // Only a whole-value change marks the icon dirty; any other field id is ignored and
        // returns false. The color callback below follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(LiveData<Integer> ViewModelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrebex.core.database.Icon viewModelIconValue = null;
        com.garrebex.core.viewmodel.ThemeViewModel themeVM = mThemeVM;
        com.garrebex.core.viewmodel.activityform.ActivityFormViewModel viewModel = mViewModel;
        int viewModelPrimaryColor = 0;
        java.lang.String viewModelTitleText = null;
        androidx.lifecycle.LiveData<com.garrebex.core.database.Icon> viewModelIcon = null;
        java.lang.Integer viewModelColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelColor = null;

        // Mask 0x28 means theme view model changed or full refresh. With no theme view model the
        // tint color stays 0.
        if ((dirtyFlags & 0x28L) != 0) {



                if (themeVM != null) {
                    // read themeVM.primaryColor
                    viewModelPrimaryColor = themeVM.getPrimaryColor();
                }
        }
        if ((dirtyFlags & 0x33L) != 0) {



                // The title is recomputed only when the form view model changed (0x30). For a
                // title of Walk, the text shown is 'Walk', wrapped in single quotes.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelTitleText = viewModel.getTitleText();
                        }


                        // read ("\'" + viewModel.titleText) + "\'"
                        viewModelTitleText = ("\'" + viewModelTitleText) + "\'";
                }

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                }

            // Re-registers observation of the current icon and color LiveData under local ids 0
            // and 1, so their later changes reach onFieldChange through the matching case.
            updateLiveDataRegistration(0, viewModelIcon);
            updateLiveDataRegistration(1, viewModelColor);


            if (viewModelIcon != null) {
                // read viewModel.icon.getValue()
                viewModelIconValue = viewModelIcon.getValue();
            }
            if (viewModelColor != null) {
                // read viewModel.color.getValue()
                viewModelColorGetValue = viewModelColor.getValue();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.garrebex.core.util.BindingAdaptersKt.bindImageViewTint(this.imageView, viewModelPrimaryColor);
            com.garrebex.core.util.BindingAdaptersKt.bindImageViewTint(this.imageView2, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewAdapter.setText(this.mboundView1, viewModelTitleText);
        }
        // The listeners depend on no variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The icon view gets the icon and its color together. A change to either one, or to
            // the view model, rebinds it with the latest values of both.
            com.garrebex.core.views.TiimoIconViewKt.bindIcon(this.tiimoIconView2, viewModelIconValue, viewModelColorGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionLauncher
        com.garrebex.core.views.EditRecurrenceConfirmActionLauncher actionLauncher = mActionLauncher;
        // actionLauncher != null
        boolean actionLauncherJavaLangObjectNull = false;



        actionLauncherJavaLangObjectNull = (actionLauncher) != (null);
        // A click while no launcher is set does nothing, and an id other than 1 or 2 is ignored.
        if (actionLauncherJavaLangObjectNull) {



            switch(sourceId) {
                // Id 1 comes from the row in mboundView3 and calls saveThisInstance; id 2 comes
                // from mboundView5 and calls saveAllInstance.
                case 1: {
                    actionLauncher.saveThisInstance();
                    break;
                }
                case 2: {
                    actionLauncher.saveAllInstance();
                    break;
                }
            }
        }
    }
}
// flag 0 ViewModel.icon
// flag 1 ViewModel.color
// flag 2 actionLauncher
// flag 3 themeVM
// flag 4 viewModel
// flag 5 null
