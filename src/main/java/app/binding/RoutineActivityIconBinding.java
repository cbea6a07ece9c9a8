/*
 * Declares the data-binding holder for the routine activity icon layout. It exposes no views, only
 * a TiimoActivity variable set through the abstract setActivity, and it inflates through
 * inflateInternal with that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.core.data.database.TiimoActivity;

public abstract class RoutineActivityIconBinding extends ViewDataBinding {
  /**
   * Holds the variable for subclasses; nothing in this class reads it.
   */
  protected TiimoActivity activity;

  protected RoutineActivityIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(TiimoActivity activity);

  public static RoutineActivityIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RoutineActivityIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.routine_activity_icon, root, attachToRoot, component);
  }
}
