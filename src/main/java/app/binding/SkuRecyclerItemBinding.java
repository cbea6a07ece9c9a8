/*
 * Declares the data-binding view holder for a purchasable package row, holding its title,
 * subtitle, badge area, price, divider, description and count views. The class is abstract: the
 * object returned by inflateInternal is a concrete subclass that implements setItem to push a
 * PackageItemViewModel into these views. Both inflate overloads end in the same internal inflation
 * of the package row layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import paywall.PackageItemViewModel;

public abstract class SkuRecyclerItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final ConstraintLayout container;
    public final LinearLayout badgeContainer;
    public final TextView price;
    public final View divider;
    public final TextView description;
    public final TextView count;

    /**
     * Last item passed to setItem, kept for subclasses that read it when binding.
     */
    protected PackageItemViewModel item;

    protected SkuRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, ConstraintLayout container, LinearLayout badgeContainer, TextView price, View divider, TextView description, TextView count) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.badgeContainer = badgeContainer;
        this.price = price;
        this.divider = divider;
        this.description = description;
        this.count = count;
    }

    public abstract void setItem(PackageItemViewModel item);

    public static SkuRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Always delegates with a null binding component, whatever getDefaultComponent produced on
        // the line above.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SkuRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot is forwarded unchanged, and the cast relies on the layout producing a
        // binding of this type.
        return (SkuRecyclerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sku_recycler_item, root, attachToRoot, bindingComponent);
    }
}
