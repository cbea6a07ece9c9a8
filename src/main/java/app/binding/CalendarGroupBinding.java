/*
 * Holds typed references to the calendar_group layout: a LinearLayout root, a RecyclerView for
 * items and a title TextView. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a view that is already inflated. bind finds both children and builds the
 * instance, or throws naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.androidapp.R;
import androidx.viewbinding.ViewBindings;

public final class CalendarGroupBinding {
  private final LinearLayout rootView;

  public final RecyclerView groupItems;

  public final TextView groupTitle;

  private CalendarGroupBinding(LinearLayout rootView,
      RecyclerView groupItems, TextView groupTitle) {
    this.rootView = rootView;
    this.groupItems = groupItems;
    this.groupTitle = groupTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent, while
    // parent still supplies layout params; attaching happens next, and bind always gets the
    // LinearLayout.
    View root = inflater.inflate(R.layout.calendar_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarGroupBinding bind(View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the checks
    // stop at the first missing view and construction is skipped.
    missingId: {
      id = R.id.groupItems;
      RecyclerView groupItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (groupItems == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CalendarGroupBinding((LinearLayout) rootView, groupItems, groupTitle);
    }
    // getResourceName gives the full "package:type/entry" name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
