/*
 * Declares the data-binding holder for a swipeable recent-activity row: a
 * SwipeHorizontalMenuLayout that wraps two included layouts, each exposed as its own nested
 * binding. The one ActivityItemViewModel variable is set through the abstract setItem, and the
 * implementation forwards it to both nested bindings. The inflate overloads resolve to
 * inflateInternal with the recent_activity_swipeable layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.activitylist.ActivityItemViewModel;

import com.garrebex.androidapp.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public abstract class RecentActivitySwipeableBinding extends ViewDataBinding {
  /**
   * Nested binding for the included card layout; its setItem receives the row's item.
   */
  public final CardItemBinding recentActivityItem;

  /**
   * Nested binding for the included swipe action layout; it receives the same item through
   * setModel.
   */
  public final ActionButtonBinding swipeActionActivity;

  public final SwipeHorizontalMenuLayout swipeLayout;

  protected ActivityItemViewModel item;

  protected RecentActivitySwipeableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardItemBinding recentActivityItem,
      ActionButtonBinding swipeActionActivity,
      SwipeHorizontalMenuLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentActivityItem = recentActivityItem;
    this.swipeActionActivity = swipeActionActivity;
    this.swipeLayout = swipeLayout;
  }

  public static RecentActivitySwipeableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RecentActivitySwipeableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.recent_activity_swipeable, root, attachToRoot, component);
  }

  public abstract void setItem(ActivityItemViewModel item);
}
