/*
 * Declares the data-binding holder for the static premade-activity header. It exposes the header's
 * title and subtitle TextViews and one WeeklyPlansItem variable. A subclass supplies setHeader.
 * getHeader only returns the protected header field, so it reflects whatever a subclass has
 * assigned there. Both inflate overloads end in inflateInternal with the header layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem.WeeklyPlansItem;

public abstract class PremadeActivityStaticHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  protected WeeklyPlansItem header;

  protected PremadeActivityStaticHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setHeader(WeeklyPlansItem header);

  public WeeklyPlansItem getHeader() {
    return header;
  }

  public static PremadeActivityStaticHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the four-argument overload does all of the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PremadeActivityStaticHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal, from ViewDataBinding, inflates the given layout under root, honours
    // attachToRoot, and returns the binding made for that layout, cast to this type.
    return inflateInternal(inflater, R.layout.item_premade_activity_static_header, root, attachToRoot, component);
  }
}
