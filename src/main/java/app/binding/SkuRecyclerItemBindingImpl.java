/*
 * Binds a PackageItemViewModel onto a selectable package row with text views, a divider and a
 * price area. setItem sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears
 * the bits, copies the display values out of the item, and writes the texts, one shared text color
 * and the visibility of three views. Clicks on the container call select on the current item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.core.util.BindingAdaptersKt;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import paywall.PackageItemViewModel;

public class SkuRecyclerItemBindingImpl extends SkuRecyclerItemBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mClickListener;
    // Bit 1 marks a changed item, bit 2 a full rebind.
    private long mDirtyFlags;

    static {
        // The view with id priceDisplay has no binding expression, so it is only mapped into slot
        // 7 and handed to the superclass; it is never written during binding.
        sViewsWithIds.put(R.id.priceDisplay, 7);
    }

    public SkuRecyclerItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private SkuRecyclerItemBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // The eight mapped slots are passed in the superclass's parameter order, not in slot
        // order, so a layout change must keep these indices in step.
        super(component, view, 0, (TextView) objects[3], (TextView) objects[4], (ConstraintLayout) objects[0], (LinearLayout) objects[7], (TextView) objects[5], (View) objects[1], (TextView) objects[6], (TextView) objects[2]);
        // Starts with every bit set so hasPendingBindings() reports pending work before invalidateAll() narrows it to the
        // full-rebind bit.
        this.mDirtyFlags = -1;
        this.count.setTag(null);
        this.description.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.price.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            result = this.mDirtyFlags != 0;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1, and nothing is lost, because mask
            // 3 in executeBindings re-reads the item on a full rebind as well.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(PackageItemViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        PackageItemViewModel item = this.item;
        if (item != null) {
            // select is called only when an item has been set; a click before setItem does
            // nothing.
            item.select();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PackageItemViewModel item = this.item;
        int textColor = 0;
        boolean isSelected = false;
        String titleText = null;
        String descriptionText = null;
        Integer savingPercent = null;
        String subtitleText = null;
        String savingText = null;
        String priceText = null;
        boolean hasSavingPercent = false;
        boolean hasSubtitle = false;
        // With a null item every value keeps its default: null texts, color 0 (transparent) and
        // false for both visibility flags, which hides the saving text and the subtitle.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                textColor = item.getTextColor();
                isSelected = item.getSelected();
                titleText = item.getTitleText();
                descriptionText = item.getDescriptionText();
                savingPercent = item.getSavingPercent();
                subtitleText = item.getSubtitle();
                savingText = item.getSavingText();
                priceText = item.getPriceText();
            }
            // The saving text's visibility follows whether a percent exists, not whether the
            // saving text is null, so a percent with null text shows an empty view.
            hasSavingPercent = savingPercent != null;
            hasSubtitle = subtitleText != null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapters.setText(this.count, descriptionText);
            // One color from the item is applied to count, price, subtitle and title alike.
            this.count.setTextColor(textColor);
            TextBindingAdapters.setText(this.description, savingText);
            BindingAdaptersKt.bindIsVisible(this.description, hasSavingPercent);
            TextBindingAdapters.setText(this.price, priceText);
            this.price.setTextColor(textColor);
            // The divider is visible only while the item is selected.
            BindingAdaptersKt.bindIsVisible(this.divider, isSelected);
            TextBindingAdapters.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(textColor);
            BindingAdaptersKt.bindIsVisible(this.subtitle, hasSubtitle);
            TextBindingAdapters.setText(this.title, titleText);
            this.title.setTextColor(textColor);
        }
        // Bit 2 comes only from invalidateAll, so the click listener is attached on full rebinds
        // and not on each item change.
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR holds no id for this layout's variables, so no id is taken.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }
}
