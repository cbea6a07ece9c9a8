/*
 * Binds a seven-view save-changes dialog to three models: a dialog model for the clicks, a theme
 * model for the text color, and an activity form model for the title, icon and color. Setters and
 * LiveData callbacks set bits in dirtyFlags under the lock and request a rebind. executeBindings
 * copies and clears those bits, then fetches and re-registers only the LiveData whose masks match
 * before writing values into the views. The two click areas pass ids 1 and 2 through ClickListener
 * to onClick, which calls dismiss or confirm. The constructor must end with invalidateAll so that
 * the first pass binds every view and attaches the listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import app.ui.checklist.DialogViewModel;

import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel;
import com.garrebex.core.data.database.Icon;
import com.garrebex.core.views.TiimoIconViewKt;

/**
 * Binds the save-changes dialog: a quoted title, an icon tinted with the form color, and confirm
 * and dismiss actions.
 */
public class DialogSaveChangesBindingImpl extends SaveChangesDialogBinding implements ClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textView66 is found by id only, in slot 6 of the 7 mapped.
        sViewsWithIds.put(com.garrebex.androidapp.R.id.textView66, 6);
    }

    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private final LinearLayout mboundView3;

    private final LinearLayout mboundView4;

    /**
     * Index 5 is this text view; its color follows the theme's color state under mask 0xa2. The
     * view at index 6 goes to the base class instead.
     */
    private final TextView textView;


    private final View.OnClickListener mCallback10;

    private final View.OnClickListener mCallback9;


    /**
     * Bits used: 0x1 title, 0x2 text color, 0x4 icon, 0x8 color, 0x10 dialog model, 0x20 theme
     * model, 0x40 form model, 0x80 full rebind.
     */
    private long dirtyFlags = -1L;
    public DialogSaveChangesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, indexes 0 to 6. Only index 6 is looked up by id; the other
        // views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private DialogSaveChangesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData fields, matching local ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (com.garrebex.core.views.TiimoIconView) bindings[2]
            );
        // closeIcon is the icon view from index 2; executeBindings draws the form's icon and color
        // into it with bindIcon.
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textView = (android.widget.TextView) bindings[5];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new callback.ClickListener(this, 2);
        // The field names do not follow the ids: mCallback9 is id 1 (dismiss) and mCallback10 is
        // id 2 (confirm).
        mCallback9 = new callback.ClickListener(this, 1);
        // Replaces the all-ones start value with 0x80. That bit lies in every mask of
        // executeBindings (0xa2, 0xc1, 0xcc, 0x80), so the first pass sets all views and attaches
        // both click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A lone 0x10 still reports pending, though executeBindings then changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assignment overwrites any bits set earlier, which loses nothing because
                // 0x80 already covers every mask that uses them.
                dirtyFlags = 0x80L;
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
        // Local ids follow updateLiveDataRegistration in executeBindings: 0 title, 1 text color, 2
        // icon, 3 color.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeModel((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeIconData((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeColorData((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeCountData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeModel(androidx.lifecycle.LiveData ThemeModel, int fieldId) {
        // Slot 0 holds the order LiveData shown as the title. Bit 0x1 lies only in mask 0xc1, so
        // only the title text is reset. Any fieldId other than 0 reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconData(androidx.lifecycle.LiveData IconData, int fieldId) {
        // Slot 1 holds the theme's color state. Bit 0x2 lies only in mask 0xa2, so only textView
        // is recolored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorData(androidx.lifecycle.LiveData ColorData, int fieldId) {
        // Slot 2 holds the form icon. Bit 0x4 falls under mask 0xcc, which redraws closeIcon with
        // both the icon and the color.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountData(androidx.lifecycle.LiveData CountData, int fieldId) {
        // Slot 3 holds the form color. Bit 0x8 also falls under 0xcc, so a color change redraws
        // the icon too.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialogViewModel(@Nullable DialogViewModel DialogViewModel) {
        // No mask in executeBindings includes 0x10, because onClick reads this field at click
        // time.
        this.mDialogViewModel = DialogViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable ThemeViewModel ThemeViewModel) {
        // Bit 0x20 falls under 0xa2, so a new theme model refetches getColorState, moves slot 1
        // onto it and recolors textView.
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setActivityFormModel(@Nullable BaseActivityFormViewModel ActivityFormModel) {
        // Bit 0x40 lies in 0xc1 and 0xcc but not in 0xa2. A new form model therefore refetches the
        // order, icon and color and moves slots 0, 2 and 3, leaving the text color alone.
        this.mActivityFormModel = ActivityFormModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogViewModel
        DialogViewModel dialogViewModel = mDialogViewModel;
        // dialogViewModel != null
        boolean dialogViewModelPresent = (dialogViewModel != null);
        // The model was read once before the switch, so a concurrent setDialogViewModel(null)
        // cannot null it between the check and the call. Ids other than 1 and 2, or a null model,
        // do nothing.
        switch(sourceId)  {
            case 2: {
                if (dialogViewModelPresent) {
                    dialogViewModel.confirm();
                }
                break;
            }
            case 1: {
                if (dialogViewModelPresent) {
                    dialogViewModel.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = mThemeViewModel;

        BaseActivityFormViewModel activityFormModel = mActivityFormModel;

        // 0xa2 is the text color LiveData, the theme model or a full rebind.
        long textColorDirty = dirtyFlags & 0xa2L;
        java.lang.String string = null;
        int textColor;
        if (textColorDirty != 0) {
            androidx.lifecycle.LiveData textColorData;
            if (themeViewModel != null) {
                textColorData = themeViewModel.getColorState();
            } else {
                textColorData = null;
            }
            // With no theme model, null is registered, which detaches slot 1 from the previous
            // theme's LiveData so it stops triggering rebinds.
            updateLiveDataRegistration(1, textColorData);
            // A missing or null color unboxes to 0.
            textColor = ViewDataBinding.safeUnbox(textColorData != null ? (java.lang.Integer) textColorData.getValue() : null);
        } else {
            // When 0xa2 is clear this 0 is never used, because setTextColor runs under the same
            // mask.
            textColor = 0;
        }

        com.garrebex.core.data.database.Icon icon;
        java.lang.Integer colorData;
        // 0xcd combines the title bits 0xc1 and the icon bits 0xcc.
        if ((dirtyFlags & 0xcdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData titleData;
                if (activityFormModel != null) {
                    titleData = activityFormModel.getOrder();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(0, titleData);
                // title shown in single quotes
                java.lang.String quotedTitle = "'" + (titleData != null ? (java.lang.String) titleData.getValue() : null);
                // Example: an order value of "7" shows as '7'. A missing form model or a null
                // value shows as 'null', because concatenation writes null as that text.
                string = quotedTitle + "'";
            } else {
                string = null;
            }
            // Icon and color are read together because bindIcon takes both, so a change in either
            // rebinds the pair.
            if ((dirtyFlags & 0xccL) != 0) {
                androidx.lifecycle.LiveData IconData;
                androidx.lifecycle.LiveData color;
                if (activityFormModel != null) {
                    IconData = activityFormModel.getIcon();
                    color = activityFormModel.getColor();
                } else {
                    color = null;
                    IconData = null;
                }
                updateLiveDataRegistration(2, IconData);
                updateLiveDataRegistration(3, color);
                // A missing form model or an empty LiveData passes a null icon or color to
                // bindIcon.
                icon = IconData != null ? (Icon) IconData.getValue() : null;
                colorData = color != null ? (java.lang.Integer) color.getValue() : null;
            } else {
                colorData = null;
                icon = null;
            }
        } else {
            // These nulls are never drawn, because bindIcon runs only under 0xcc, and any bit of
            // 0xcc also makes this method read the real values above.
            colorData = null;
            icon = null;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, string);
        }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
        }
        if (textColorDirty != 0) {
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xccL) != 0) {
            TiimoIconViewKt.bindIcon(this.closeIcon, icon, colorData);
        }
    }
}
