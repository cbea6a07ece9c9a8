/*
 * Wraps an already inflated subscription-offer dialog view whose only handle is a
 * FragmentContainerView. Unlike the inflate-based classes, it offers bind overloads that attach a
 * binding to an existing view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrebex.androidapp.R;

public abstract class SubscriptionOfferDialogBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected SubscriptionOfferDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static SubscriptionOfferDialogBinding bind(@NonNull View view) {
    // The default component is looked up but not used; null is passed on.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static SubscriptionOfferDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to create for the view.
    return (SubscriptionOfferDialogBinding) ViewDataBinding.bind(component, view, R.layout.subscription_offer_dialog);
  }
}
