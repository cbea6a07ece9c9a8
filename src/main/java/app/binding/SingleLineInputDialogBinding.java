/*
 * Declares the view handles and the bindable model for a single-line input dialog: a clear button,
 * an edit field and a title. setModel is left abstract for a subclass to implement. The static
 * inflate overloads build the binding from the dialog_single_line_input layout through
 * inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import input.SingleLineInputViewModel;

public abstract class SingleLineInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  /**
   * Held for subclasses; no getter is declared here, so outside code can only set it.
   */
  @Bindable
  protected SingleLineInputViewModel model;

  protected SingleLineInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton, EditText inputText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.inputText = inputText;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable SingleLineInputViewModel model);

  @NonNull
  public static SingleLineInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but discarded, and null goes to the overload below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SingleLineInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding typed to this class. With attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, com.garrebex.androidapp.R.layout.dialog_single_line_input, root, attachToRoot, component);
  }
}
