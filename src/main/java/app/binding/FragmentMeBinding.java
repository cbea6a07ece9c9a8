/*
 * Data-binding holder for the fragment_me layout, exposing one ComposeView and no bound variables.
 * Both inflate overloads end in ViewDataBinding.inflateInternal, which builds the concrete
 * subclass that passes the ComposeView to the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // initializes DataBindingUtil; inflation itself gets no binding component
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component, so both overloads share one inflation path.
    return FragmentMeBinding.inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The type argument only fixes the return type. attachToParent goes straight through and
    // decides whether the inflated root is added to parent.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, parent, attachToParent, component);
  }
}
