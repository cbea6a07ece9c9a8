/*
 * Binds one feature row: a label, a title, and two badge images for the freemium and premium
 * tiers. The row's data comes through a single FeatureRowModel variable passed to setItem. inflate
 * builds the row layout through ViewDataBinding, and setItem then supplies the model the layout
 * reads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import paywall.FeatureRowModel;

public abstract class ItemFeatureSimpleRowBinding extends ViewDataBinding {
  public final TextView label;

  public final ImageView freemiumBadge;

  public final ImageView premiumBadge;

  public final TextView title;

  /**
   * Holds the row model for the layout; it stays null until setItem stores a value.
   */
  protected FeatureRowModel mItem;

  protected ItemFeatureSimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView freemiumBadge, ImageView premiumBadge, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.freemiumBadge = freemiumBadge;
    this.premiumBadge = premiumBadge;
    this.title = title;
  }

  /**
   * Abstract; the concrete binding keeps the model in mItem and updates the label, title and
   * badges from it.
   */
  public abstract void setItem(FeatureRowModel item);


  public static ItemFeatureSimpleRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null binding component, so only the three-argument form is needed by callers.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemFeatureSimpleRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast needs the item_feature_simple_row layout to produce a subclass of this binding.
    return (ItemFeatureSimpleRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feature_simple_row, root, attachToRoot, component);
  }
}
