/*
 * Holds the button, icon, title and subtitle of the repetition selection layout, along with a
 * protected slot for the RepetitionViewModel it uses. Instances come from the data binding
 * library's inflateInternal for fragment_select_repetition_dialog. The abstract setRecurrence is
 * implemented by a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.repeat.RepetitionViewModel;

import com.garrebex.androidapp.R;

public abstract class FragmentSelectRepetitionDialogBinding extends ViewDataBinding {
  public final Button button;
  public final ImageView icon;
  public final TextView subtitle;
  public final TextView title;
  protected RepetitionViewModel mRecurrence;

  /**
   * Here title comes before subtitle, while the field list puts subtitle first, so arguments must
   * follow this parameter order.
   */
  protected FragmentSelectRepetitionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static FragmentSelectRepetitionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument form with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentSelectRepetitionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_repetition_dialog, root, attachToRoot, component);
  }

  public abstract void setRecurrence(RepetitionViewModel recurrence);
}
