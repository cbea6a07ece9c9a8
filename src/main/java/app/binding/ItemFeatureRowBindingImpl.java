/*
 * Fills one feature row from a FeatureRowModel: three text views and two images. setModel stores
 * the model and sets bit 0x1. invalidateAll sets bit 0x2. executeBindings reads all five model
 * values and applies them when either bit is set. A null model writes 0 resource ids and null
 * text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.myday.MyDayBindings;
import paywall.FeatureRowModel;
import adapters.TextBindingAdapters;

public class ItemFeatureRowBindingImpl extends FeatureRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * The constructor's invalidateAll replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemFeatureRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFeatureRowBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always reports no
        // change.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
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
                mDirtyFlags = 0x2L;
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
        return false ;
    }

    @Override
    public void setModel(FeatureRowModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. executeBindings tests it together with the
            // full-rebind bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeatureRowModel model = this.model;
        // 0x3 combines the model bit and the full-rebind bit. Each view is written only when one
        // of them is set.
        long modelFlags = dirtyFlags & 0x3L;
        int modelPremiumIcon;
        int modelTitleRes;
        String modelIcon;
        int modelFreemiumIcon;
        int modelDescriptionRes;
        if (modelFlags != 0 && model != null) {
                modelPremiumIcon = model.getPremiumIcon();
                modelTitleRes = model.getTitleRes();
                modelIcon = model.getIcon();
                modelFreemiumIcon = model.getFreemiumIcon();
                modelDescriptionRes = model.getDescriptionRes();
        } else {
                modelPremiumIcon = 0;
                modelIcon = null;
                modelTitleRes = 0;
                modelDescriptionRes = 0;
                modelFreemiumIcon = 0;
        }
        if (modelFlags != 0) {
            // Views are filled as shown: titleText takes the description resource, subtitleText
            // the icon string, iconView the freemium icon, arrowView the premium icon, and
            // valueText the title resource.
            this.titleText.setText(modelDescriptionRes);
            TextBindingAdapters.setText(this.subtitleText, modelIcon);
            MyDayBindings.setImageRes(this.iconView, modelFreemiumIcon);
            MyDayBindings.setImageRes(this.arrowView, modelPremiumIcon);
            this.valueText.setText(modelTitleRes);
        }
    }
}
