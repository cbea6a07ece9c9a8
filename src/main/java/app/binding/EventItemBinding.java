/*
 * Abstract data-binding holder for a layout with one TextView, titleView; a concrete subclass
 * passes that view to the protected constructor and implements setViewModel, which binds an
 * ActivityCardViewModel held in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.myday.ActivityCardViewModel;

public abstract class EventItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  protected ActivityCardViewModel mViewModel;

  protected EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ActivityCardViewModel viewModel);
}
