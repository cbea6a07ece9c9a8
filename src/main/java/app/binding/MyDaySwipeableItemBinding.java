/*
 * Binds the my_day_swipeable_item layout: a SwipeHorizontalMenuLayout that wraps two included
 * layouts, each exposed as its own binding object. Two bindable variables, a ChecklistAdapter and
 * an ActivityCardViewModel, are set through abstract setters that a concrete subclass implements.
 * Inflate creates the view tree and the binding together.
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

import app.myday.ActivityCardViewModel;
import subscription.ChecklistAdapter;

import com.garrebex.androidapp.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public abstract class MyDaySwipeableItemBinding extends ViewDataBinding {

  /**
   * Included layouts get their own binding objects, so their views are reached through these
   * fields rather than directly on this class.
   */
  @NonNull
  public final MyDayItemBinding contentBinding;

  @NonNull
  public final EventItemBinding deleteBinding;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeMenuLayout;

  /**
   * Both variables start null until their setters run.
   */
  @Bindable
  protected ChecklistAdapter swipeListener;

  @Bindable
  protected ActivityCardViewModel menuListener;

  protected MyDaySwipeableItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MyDayItemBinding contentBinding,
      @NonNull EventItemBinding deleteBinding,
      @NonNull SwipeHorizontalMenuLayout swipeMenuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.deleteBinding = deleteBinding;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  public abstract void setSwipeListener(@Nullable ChecklistAdapter swipeListener);

  public abstract void setMenuListener(@Nullable ActivityCardViewModel menuListener);

  @NonNull
  public static MyDaySwipeableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MyDaySwipeableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_day_swipeable_item, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_day_swipeable_item, root, attachToRoot, component);
  }
}
