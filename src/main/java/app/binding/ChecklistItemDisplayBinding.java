/*
 * Base binding for one checklist row that shows a state icon, a title and a custom icon view for a
 * ChecklistItem. The inflate overloads build the row from the checklist_item_display layout
 * through the data binding library. The library returns the generated subclass, which implements
 * setItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.core.data.database.ChecklistItem;
import com.garrebex.core.views.TiimoIconView;

public abstract class ChecklistItemDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TiimoIconView iconView;

  /**
   * Holds the row's current item; the implementing subclass reads it when it rebinds.
   */
  protected ChecklistItem mItem;

  protected ChecklistItemDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TiimoIconView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.iconView = iconView;
  }

  public abstract void setItem(@Nullable ChecklistItem item);

  @NonNull
  public static ChecklistItemDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned default component is discarded, and this overload always passes a null
    // component to the overload below.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChecklistItemDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout maps to a subclass of this type.
    return (ChecklistItemDisplayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.checklist_item_display, root, attachToRoot, component);
  }
}
