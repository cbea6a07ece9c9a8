/*
 * Holds the five TextViews of a feature-row header for data binding: a feature name, plus freemium
 * and premium text and logo views. Callers get instances only through the static inflate pair.
 * Both overloads end in ViewDataBinding.inflateInternal with item_feature_row_header, which builds
 * the concrete subclass that fills the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;

public abstract class FeatureRowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView featureNameView;

  @NonNull
  public final TextView freemiumView;

  @NonNull
  public final TextView freemiumLogoView;

  @NonNull
  public final TextView premiumView;

  @NonNull
  public final TextView premiumLogoView;

  protected FeatureRowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView featureNameView, TextView freemiumView, TextView freemiumLogoView,
      TextView premiumView, TextView premiumLogoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureNameView = featureNameView;
    this.freemiumView = freemiumView;
    this.freemiumLogoView = freemiumLogoView;
    this.premiumView = premiumView;
    this.premiumLogoView = premiumLogoView;
  }

  @NonNull
  public static FeatureRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // initializes DataBindingUtil; inflation itself gets no binding component
    DataBindingUtil.getDefaultComponent();
    // Routes through the four-argument overload, so both entry points share one inflateInternal
    // call.
    return FeatureRowHeaderBinding.inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static FeatureRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent is passed straight through, so with true the inflated root is added to
    // parent. A non-null component is handed to the binding for its adapters.
    return ViewDataBinding.<FeatureRowHeaderBinding>inflateInternal(inflater, R.layout.item_feature_row_header, parent, attachToParent, component);
  }
}
