/*
 * Holds typed references to the calendar_item layout: a LinearLayout root with a colour strip, a
 * selected-indicator image and a title text. inflate creates the layout and hands its root to
 * bind, which can also wrap a row that is already inflated. bind looks up the three children in a
 * fixed order and either returns a binding holding all of them or throws, naming the missing
 * view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrebex.androidapp.R;
import androidx.viewbinding.ViewBindings;

public final class CalendarItemBinding {
  private final LinearLayout rootView;

  public final View colorStrip;

  public final ImageView selectedIndicator;

  public final TextView titleText;

  private CalendarItemBinding(LinearLayout rootView, View colorStrip,
      ImageView selectedIndicator, TextView titleText) {
    this.rootView = rootView;
    this.colorStrip = colorStrip;
    this.selectedIndicator = selectedIndicator;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root that bind expects, and
    // parent is still used for layout params; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarItemBinding bind(View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Order matters for the error: if both colorStrip and titleText are absent, id still holds
    // colorStrip when the first break fires, so that is the one reported.
    missingId: {
      id = R.id.colorStrip;
      // colorStrip is kept as a plain View, so any view type under that id is accepted.
      View colorStrip = ViewBindings.findChildViewById(rootView, id);
      if (colorStrip == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      ImageView selectedIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast needs the layout root to be a
      // LinearLayout.
      return new CalendarItemBinding((LinearLayout) rootView, colorStrip, selectedIndicator,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
