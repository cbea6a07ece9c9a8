/*
 * Binds a confirmation dialog for editing a recurring activity: a title icon, an order label and
 * two action rows with tinted icons. Three LiveData values from a BaseActivityFormViewModel
 * (order, icon and color) are observed as local fields 0 to 2. When one of them changes,
 * onFieldChange routes it to a handler that raises the matching dirty bit, and the next pass
 * rebinds only the views that depend on it. The setters for the recurrent listener, theme and form
 * model raise bits 3, 4 and 5. executeBindings snapshots and clears the bits, reads the models and
 * re-registers the LiveData it uses, then applies the views by mask.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel;
import com.garrebex.core.data.database.Icon;
import com.garrebex.core.util.BindingAdaptersKt;
import com.garrebex.core.views.TiimoIconView;
import com.garrebex.core.views.TiimoIconViewKt;
import app.myday.ActivityFormListener;
import adapters.TextBindingAdapters;

public class DialogEditRecurrentConfirmBindingImpl extends EditRecurrentConfirmDialogBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 leaves every bit pending until the constructor's invalidateAll narrows the
     * value to bit 6.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    public DialogEditRecurrentConfirmBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogEditRecurrentConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base binding to track three observable fields, matching local ids 0 to 2
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (TiimoIconView) bindings[2]
                );
        this.closeIcon.setTag(null);
        this.confirmIcon.setTag(null);
        // The field names do not follow slot numbers: mboundView1 holds slot 0, the root, and
        // mboundView6 holds slot 1, the label that shows the order.
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[1];
        this.mboundView6.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickListener(this, 1);
        mCallback16 = new ClickListener(this, 2);
        // binding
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
    private boolean onEndDataChanged(androidx.lifecycle.LiveData endData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 raises bit 2, the color flag, and reports a change; any other id is
            // ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 6 is set here, but every mask in executeBindings (0x50, 0x61 and 0x66)
            // contains 0x40, so a full invalidation rebinds every view.
            mDirtyFlags = 0x40L;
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
        // Local ids follow the registration order in executeBindings: 0 order, 1 icon, 2 color.
        // The three handlers raise bits 0, 1 and 2 respectively.
        switch (localFieldId) {
            case 0 :
                return onOwnerChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onStartDataChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onEndDataChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onOwnerChanged(androidx.lifecycle.MutableLiveData owner, int fieldId) {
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
    private boolean onStartDataChanged(androidx.lifecycle.LiveData startData, int fieldId) {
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

    @Override
    public void setRecurrentState(@Nullable ActivityFormListener RecurrentState) {;
        this.recurrentState = RecurrentState;
        synchronized (this) {
            // Bit 3 is in no mask of executeBindings, because onClick reads the listener when a
            // row is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // recurrentState != null
        boolean recurrentStateJavaLangObjectNull = false;
        // recurrentState
        ActivityFormListener recurrentState = null;

        // Each case copies the listener into a local once and calls it only when it is non-null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // recurrentState
                recurrentState = this.recurrentState;
                // recurrentState != null
                recurrentStateJavaLangObjectNull = (recurrentState) != (null);

                if (recurrentStateJavaLangObjectNull) {
                    recurrentState.onFirstAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // recurrentState
                recurrentState = this.recurrentState;
                // recurrentState != null
                recurrentStateJavaLangObjectNull = (recurrentState) != (null);

                if (recurrentStateJavaLangObjectNull) {
                    recurrentState.onSecondAction();
                }
                break;
            }
        }
    }
    @Override
    public void setTheme(@Nullable ThemeViewModel ThemeViewModel) {;
        this.themeViewModel = ThemeViewModel;
        synchronized (this) {
            // Bits 4 and 6 together form the 0x50 mask, so a theme change only re-tints the two
            // action icons.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setActivityFormModel(@Nullable BaseActivityFormViewModel ActivityFormModel) {;
        this.activityFormModel = ActivityFormModel;
        synchronized (this) {
            // Bit 5 is in both 0x61 and 0x66, so a new form model re-reads and re-registers all
            // three LiveData values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a change that arrives mid-pass sets
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = this.themeViewModel;
        BaseActivityFormViewModel activityFormModel = this.activityFormModel;
        int themeViewModelPrimaryColorValue = 0;
        java.lang.String activityFormModelMutableOrderText = null;
        Icon activityFormModelIconF = null;
        java.lang.Integer colorValue = null;

        // themeViewModel.getPrimaryColorValue()
        if ((dirtyFlags & 0x50L) != 0) {
            if (themeViewModel != null) {
                // Without a theme the tint value stays 0.
                themeViewModelPrimaryColorValue = themeViewModel.getPrimaryColorValue();
            }
        }
        if ((dirtyFlags & 0x67L) != 0) {
            // activityFormModel.getOrder()
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData activityFormModelMutableOrder = null;
                if (activityFormModel != null) {
                    activityFormModelMutableOrder = activityFormModel.getOrder();
                }
                // Registering slot 0 with the new LiveData, or with null, moves observation off
                // any previous one, so later order changes reach onFieldChange as local id 0.
                updateLiveDataRegistration(0, activityFormModelMutableOrder);

                // the value is shown wrapped in single quotes
                java.lang.String quotedStart = "'" + (activityFormModelMutableOrder != null
                        ? (java.lang.String) activityFormModelMutableOrder.getValue() : null);
                // A missing LiveData or a null value is concatenated as the word null, so the
                // label reads 'null'; a value of "3" reads '3'.
                activityFormModelMutableOrderText = quotedStart + "'";
            }
            // activityFormModel.getIcon() and activityFormModel.getColor()
            if ((dirtyFlags & 0x66L) != 0) {
                LiveData activityFormModelIcon = null;
                LiveData activityFormModelColor = null;
                if (activityFormModel != null) {
                    activityFormModelIcon = activityFormModel.getIcon();
                    activityFormModelColor = activityFormModel.getColor();
                }
                // Icon and color share one block and one mask, so a change to either re-reads
                // both.
                updateLiveDataRegistration(1, activityFormModelIcon);
                updateLiveDataRegistration(2, activityFormModelColor);

                if (activityFormModelIcon != null) {
                    activityFormModelIconF = (Icon) activityFormModelIcon.getValue();
                }
                if (activityFormModelColor != null) {
                    // colorValue stays a boxed Integer, so a missing color reaches bindIcon as
                    // null and not as 0.
                    colorValue = (java.lang.Integer) activityFormModelColor.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both action icons take the theme's primary color.
            BindingAdaptersKt.bindImageViewTint(this.closeIcon, themeViewModelPrimaryColorValue);
            BindingAdaptersKt.bindImageViewTint(this.confirmIcon, themeViewModelPrimaryColorValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapters.setText(this.mboundView6, activityFormModelMutableOrderText);
        }
        // The row listeners are set only on a full invalidation and are not replaced afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // The title icon is bound with both the icon and the color, and either may be null.
            TiimoIconViewKt.bindIcon(this.titleIcon, activityFormModelIconF, colorValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activityFormModel.getOrder()
        flag 1 (0x2L): activityFormModel.getIcon()
        flag 2 (0x4L): activityFormModel.getColor()
        flag 3 (0x8L): recurrentState
        flag 4 (0x10L): theme
        flag 5 (0x20L): activityFormModel
        flag 6 (0x40L): null
    flag mapping end*/
}
