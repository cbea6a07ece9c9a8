/*
 * Holds a row's title, icon, spacer and subtitle views, with protected slots for the title and
 * subtitle strings. It has no inflate methods, so instances come only from a concrete subclass,
 * which also implements the two text setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledRowBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final Space spacer;
  public final TextView subtitleView;
  public final TextView titleView;
  protected String mSubtitleText;
  protected String mTitleText;

  /**
   * The views are passed in title, icon, spacer, subtitle order, which differs from the field
   * declarations.
   */
  protected TitledRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, Space spacer, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.spacer = spacer;
    this.subtitleView = subtitleView;
  }

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setTitleText(String titleText);
}
