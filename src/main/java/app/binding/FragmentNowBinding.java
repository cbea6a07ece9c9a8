/*
 * Base binding for the fragment_now layout. It exposes the layout's containers, two RecyclerViews,
 * text fields, progress widgets and a scroll view as final fields. It also declares four nullable
 * variables that a generated subclass implements. Callers inflate it with one of the inflate
 * methods, then pass the adapters and view models through the setters; the concrete subclass
 * decides how those values reach the views. Every view field is fixed at construction, so the set
 * of exposed views cannot change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import activities.ActivityAdapter;
import subscription.ChecklistAdapter;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.CurrentActivityViewModel;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.core.views.TiimoProgressIcon;

public abstract class FragmentNowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TiimoProgressIcon progressIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the ActivityAdapter given to setListViewModel; it may be null.
   */
  protected ActivityAdapter mListViewModel;

  /**
   * Holds the ChecklistAdapter given to setDayViewModel; it may be null.
   */
  protected ChecklistAdapter mDayViewModel;

  /**
   * Holds the value given to setThemeViewModel; it may be null.
   */
  protected ThemeViewModel mThemeViewModel;

  /**
   * Holds the value given to setCurrentActivityViewModel; it may be null.
   */
  protected CurrentActivityViewModel mCurrentActivityViewModel;

  /**
   * Receives every view already resolved by the subclass and stores it unchanged; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected FragmentNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView recyclerView, ConstraintLayout contentLayout,
      LinearLayout headerLayout, RecyclerView secondRecyclerView, ConstraintLayout emptyLayout,
      TextView titleText, TextView subtitleText, TextView dateText, View divider, ImageView iconImage,
      ConstraintLayout cardLayout, ConstraintLayout footerLayout, ConstraintLayout bottomLayout,
      ProgressBar progressBar, TiimoProgressIcon progressIcon, ScrollView scrollView, TextView timeText,
      TextView durationText, TextView countText, TextView labelText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.progressIcon = progressIcon;
    this.scrollView = scrollView;
    this.timeText = timeText;
    this.durationText = durationText;
    this.countText = countText;
    this.labelText = labelText;
    this.statusText = statusText;
  }

  /**
   * All four setters accept null, as their annotations state; the subclass defines how each value
   * is stored and applied to the views.
   */
  public abstract void setListViewModel(@Nullable ActivityAdapter listViewModel);

  public abstract void setDayViewModel(@Nullable ChecklistAdapter dayViewModel);

  public abstract void setThemeViewModel(@Nullable ThemeViewModel themeViewModel);

  public abstract void setCurrentActivityViewModel(@Nullable CurrentActivityViewModel currentActivityViewModel);

  @NonNull
  public static FragmentNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched and then dropped, so this overload always inflates with a
    // null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_now and casts the library's result to this type, so a layout that
    // does not map to a subclass of FragmentNowBinding throws ClassCastException here.
    return (FragmentNowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_now, root, attachToRoot, component);
  }
}
