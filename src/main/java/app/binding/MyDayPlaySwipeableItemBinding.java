/*
 * Declares the handles for a swipeable list item that holds two included layouts inside a
 * SwipeHorizontalMenuLayout, plus two bindable models. The inflate overloads build the concrete
 * binding from my_day_play_swipeable_item. The abstract setters are implemented to pass the models
 * down to the included bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import app.myday.ActivityCardViewModel;
import subscription.ChecklistAdapter;

public abstract class MyDayPlaySwipeableItemBinding extends ViewDataBinding {
  /**
   * Child bindings for the included layouts; the constructor fills them in and the implementation
   * binds them in its executeBindings pass.
   */
  @NonNull
  public final ListSectionBinding playItemBinding;

  @NonNull
  public final EventItemBinding swipeActionsBinding;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  /**
   * Handed to the first included binding as its view model; no getter is declared, so only
   * subclasses read it.
   */
  @Bindable
  protected ChecklistAdapter playModel;

  @Bindable
  protected ActivityCardViewModel itemModel;

  /**
   * The swipe layout is the root view; the two child bindings arrive already created for their
   * included layouts.
   */
  protected MyDayPlaySwipeableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListSectionBinding playItemBinding, EventItemBinding swipeActionsBinding,
      SwipeHorizontalMenuLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playItemBinding = playItemBinding;
    this.swipeActionsBinding = swipeActionsBinding;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setPlayModel(@Nullable ChecklistAdapter playModel);

  public abstract void setItemModel(@Nullable ActivityCardViewModel itemModel);

  @NonNull
  public static MyDayPlaySwipeableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up but not used; null is passed to the overload below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MyDayPlaySwipeableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garrebex.androidapp.R.layout.my_day_play_swipeable_item, root, attachToRoot, component);
  }
}
