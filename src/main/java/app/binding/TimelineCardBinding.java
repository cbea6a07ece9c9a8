/*
 * Declares the routine card's four view fields and the abstract setters for its preview adapter
 * and routine view model. The constructor assigns the views once, and the fields are final.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activitylist.ActivityPreviewAdapter;
import app.activitylist.RoutineViewModel;

/**
 * Base for the routine card (routine_item): the card, its preview list, the title and the
 * duration, bound to a RoutineViewModel and a preview adapter.
 */
public abstract class TimelineCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView durationView;

  /**
   * The adapter for the card's preview list. Like item below, it is null until something assigns
   * it.
   */
  protected ActivityPreviewAdapter adapter;

  protected RoutineViewModel item;

  protected TimelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RecyclerView recyclerView, TextView titleView, TextView durationView) {
    // The superclass needs the component, the root and the observed-field count before the card
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.durationView = durationView;
  }

  public abstract void setAdapter(@Nullable ActivityPreviewAdapter adapter);

  public abstract void setItem(@Nullable RoutineViewModel item);
}
