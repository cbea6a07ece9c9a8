/*
 * Describes the fragment_my_day screen as a data-binding class: public final fields expose its
 * views, and protected fields hold the variables the layout binds to, two MyDayAdapter instances
 * and two view models. The views are passed in once through the constructor, and the variables are
 * set later through abstract setters, so a concrete binding decides how each value reaches the
 * views. Static inflate methods inflate the layout through ViewDataBinding and cast the result to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.myday.MyDayAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel;
import com.garrebex.androidapp.ui.common.ThemeViewModel;

public abstract class FragmentMyDayBinding extends ViewDataBinding {
  public final ConstraintLayout emptyState;

  public final ConstraintLayout content;

  public final Button addButton;

  public final RecyclerView activitiesList;

  public final View divider;

  public final ImageButton previousButton;

  public final ImageButton nextButton;

  public final ImageView icon;

  public final MaterialCalendarView calendarView;

  public final Button weeklyPlanButton;

  public final ComposeView composeView;

  public final ConstraintLayout notesLayout;

  public final View notesDivider;

  public final TextView notesTitle;

  public final FloatingActionButton addFab;

  public final ComposeView bottomComposeView;

  public final ConstraintLayout bottomLayout;

  public final RecyclerView scheduledList;

  public final SwipeRefreshLayout swipeRefresh;

  public final Button playButton;

  public final TextView playLabel;

  public final Button notesButton;

  public final TextView dateText;

  public final TextView emptyText;

  /**
   * Protected so a setter implementation can store the value; getDayActivities reads back whatever
   * was stored, and it is null until something sets it.
   */
  protected MyDayAdapter mDayActivities;

  protected DaysActivitiesViewModel mViewModel;

  protected MyDayAdapter mWeekActivities;

  protected ThemeViewModel mThemeViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Each view
   * argument is stored unchanged in the final field of the same name, so these references stay
   * fixed for the binding's lifetime.
   */
  protected FragmentMyDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyState, ConstraintLayout content, Button addButton,
      RecyclerView activitiesList, View divider, ImageButton previousButton, ImageButton nextButton,
      ImageView icon, MaterialCalendarView calendarView, Button weeklyPlanButton,
      ComposeView composeView, ConstraintLayout notesLayout, View notesDivider, TextView notesTitle,
      FloatingActionButton addFab, ComposeView bottomComposeView, ConstraintLayout bottomLayout,
      RecyclerView scheduledList, SwipeRefreshLayout swipeRefresh, Button playButton,
      TextView playLabel, Button notesButton, TextView dateText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.content = content;
    this.addButton = addButton;
    this.activitiesList = activitiesList;
    this.divider = divider;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.icon = icon;
    this.calendarView = calendarView;
    this.weeklyPlanButton = weeklyPlanButton;
    this.composeView = composeView;
    this.notesLayout = notesLayout;
    this.notesDivider = notesDivider;
    this.notesTitle = notesTitle;
    this.addFab = addFab;
    this.bottomComposeView = bottomComposeView;
    this.bottomLayout = bottomLayout;
    this.scheduledList = scheduledList;
    this.swipeRefresh = swipeRefresh;
    this.playButton = playButton;
    this.playLabel = playLabel;
    this.notesButton = notesButton;
    this.dateText = dateText;
    this.emptyText = emptyText;
  }

  /**
   * Abstract: a concrete binding stores the adapter in mDayActivities and decides how it is bound
   * to the views.
   */
  public abstract void setDayActivities(MyDayAdapter dayActivities);

  public MyDayAdapter getDayActivities() {
    return mDayActivities;
  }

  public abstract void setViewModel(DaysActivitiesViewModel viewModel);

  /**
   * Same pattern as setDayActivities, storing into mWeekActivities for getWeekActivities.
   */
  public abstract void setWeekActivities(MyDayAdapter weekActivities);

  /**
   * Returns the week adapter last stored, or null if none has been set.
   */
  public MyDayAdapter getWeekActivities() {
    return mWeekActivities;
  }

  public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

  public static FragmentMyDayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The returned component is not kept; the call below passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentMyDayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_my_day and returns a ViewDataBinding that is cast here, so
    // the layout's binding class must be a subclass of this type or the cast fails.
    return (FragmentMyDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_day, root, attachToRoot, component);
  }
}
