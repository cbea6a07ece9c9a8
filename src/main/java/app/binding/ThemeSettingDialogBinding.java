package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import app.ui.theme.ColorOptionAdapter;

/**
 * Data binding class for the fragment_theme_setting_dialog layout. It holds four views and two
 * variables, a ThemeViewModel and a ColorOptionAdapter. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding. The view
 * model and adapter are then supplied through the abstract setters.
 */
public abstract class ThemeSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  protected ThemeViewModel viewModel;

  protected ColorOptionAdapter adapter;

  /**
   * Stores each of the four views once in a final field; _localFieldCount goes to ViewDataBinding
   * to size its tracking of observable fields.
   */
  protected ThemeSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, FrameLayout frameLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
  }

  /**
   * Null is accepted and clears the view model.
   */
  public abstract void setViewModel(@Nullable ThemeViewModel viewModel);

  public abstract void setAdapter(@Nullable ColorOptionAdapter adapter);

  /**
   * Forwards to the four-argument overload with a null component.
   */
  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This binds fragment_theme_setting_dialog, so the returned object's views come from that
    // layout; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theme_setting_dialog, root, attachToRoot, component);
  }
}
