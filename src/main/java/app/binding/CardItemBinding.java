/*
 * Declares the base binding for a card item bound to an ActivityItemViewModel. The constructor
 * receives the card's views, already located, and keeps them in final fields. A subclass supplies
 * setItem, which stores the model in mItemModel and pushes its values into those views. No inflate
 * factory is declared here, so instances come from whatever creates the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.activitylist.ActivityItemViewModel;

import com.garrebex.core.views.TiimoIconView;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TiimoIconView iconView;

  @NonNull
  public final View divider;

  /**
   * Holds the last model given to setItem. It is null until setItem is first called, and null is
   * an allowed value.
   */
  protected ActivityItemViewModel mItemModel;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      LinearLayout contentLayout, CardView cardView, LinearLayout footerLayout, TextView subtitleText,
      ImageView iconImage, TiimoIconView iconView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.iconView = iconView;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ActivityItemViewModel itemModel);
}
