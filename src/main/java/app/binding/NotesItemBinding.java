/*
 * Abstract data-binding holder for the notes_item row, exposing its frame, background, title, left
 * and right icons and a type icon view. A concrete subclass receives these views through the
 * protected constructor and implements setViewModel. The NotesItemViewModel kept in mViewModel
 * then supplies the row's data and receives its clicks.
 */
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

import com.garrebex.androidapp.R;
import com.garrebex.core.views.TiimoIconView;

import app.notes.NotesItemViewModel;

public abstract class NotesItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TiimoIconView typeIcon;

  /**
   * Last model passed to setViewModel, possibly null. The implementing class reads it both when
   * binding and at click time.
   */
  protected NotesItemViewModel mViewModel;

  protected NotesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, View backgroundView, TextView titleView, ImageView leftIcon,
      ImageView rightIcon, TiimoIconView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.backgroundView = backgroundView;
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.typeIcon = typeIcon;
  }

  /**
   * In the implementing class this stores the model, marks it dirty and schedules a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable NotesItemViewModel viewModel);

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // initializes DataBindingUtil; inflation itself gets no binding component
    DataBindingUtil.getDefaultComponent();
    return NotesItemBinding.inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates notes_item and returns its binding, passing attachToParent and component through
    // unchanged.
    return ViewDataBinding.<NotesItemBinding>inflateInternal(inflater, R.layout.notes_item, parent, attachToParent, component);
  }
}
