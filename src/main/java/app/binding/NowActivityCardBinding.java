/*
 * Abstract data-binding holder for the now_activity_card layout, exposing a progress icon view and
 * three bound variables: an activity object, a show-icon flag and an integer progress. A concrete
 * subclass implements the abstract setters, and the inflate overloads obtain that subclass via
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.views.TiimoProgressIcon;

public abstract class NowActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final TiimoProgressIcon progressIcon;

  /**
   * Protected storage for the three variables, written by the setters below. Until they are set,
   * they hold null, false and 0.
   */
  protected TiimoActivity mActivity;

  protected boolean mShowIcon;

  protected int mProgressValue;

  protected NowActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TiimoProgressIcon progressIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIcon = progressIcon;
  }

  public abstract void setActivity(@Nullable TiimoActivity activity);

  public abstract void setShowIcon(boolean showIcon);

  public abstract void setProgressValue(int progressValue);

  @NonNull
  public static NowActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // initializes DataBindingUtil; inflation itself gets no binding component
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component, so both overloads share the same inflation.
    return NowActivityCardBinding.inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static NowActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<NowActivityCardBinding>inflateInternal(inflater, R.layout.now_activity_card, parent, attachToParent, component);
  }
}
