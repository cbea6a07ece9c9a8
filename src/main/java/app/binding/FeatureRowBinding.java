/*
 * Data-binding holder for a feature row layout with title, subtitle and value texts, an icon and
 * an arrow, plus a protected FeatureRowModel that a concrete subclass receives through setModel.
 * inflate builds the item_feature_row layout through ViewDataBinding.inflateInternal and casts the
 * result to this type, so the generated binding must extend it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import paywall.FeatureRowModel;

public abstract class FeatureRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final TextView valueText;
    protected FeatureRowModel model;

    protected FeatureRowBinding(final Object o, final View view, final int n, final TextView titleText, final TextView subtitleText, final ImageView iconView, final ImageView arrowView, final TextView valueText) {
        super(o, view, n);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.valueText = valueText;
    }

    /**
     * Delegates to the four-argument overload with a null binding component; passing true for b
     * attaches the inflated row to viewGroup.
     */
    public static FeatureRowBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }

    public static FeatureRowBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (FeatureRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_feature_row, viewGroup, b, o);
    }

    /**
     * Abstract; a concrete subclass supplies the body and can keep the value in the protected
     * model field.
     */
    public abstract void setModel(final FeatureRowModel p0);
}
