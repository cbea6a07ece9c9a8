/*
 * View-binding holder for the calendar selection layout. bind looks up the calendar list, save
 * button and title text under a root view and wraps them together with that root. inflate creates
 * the layout and then calls bind. If any child is missing, bind throws instead of returning a
 * partial binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.androidapp.R;

public final class CalendarSelectBinding {

    private final ConstraintLayout rootView;
    public final RecyclerView calendarList;
    public final Button saveButton;
    public final TextView titleText;

    private CalendarSelectBinding(final ConstraintLayout rootView, final RecyclerView calendarList, final Button saveButton, final TextView titleText) {
        this.rootView = rootView;
        this.calendarList = calendarList;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }

    public static CalendarSelectBinding bind(final View view) {
        // Tracks the id of the view currently being looked up for the error message.
        int missingId = R.id.calendarListContainer;
        // The lookups run in a fixed order, and missingId moves forward before each one, so the
        // exception names the first absent child. For example, if the list is found but the save
        // button is not, the message names saveBtn.
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.calendarListContainer);
        if (recyclerView != null) {
            missingId = R.id.saveBtn;
            final Button button = (Button) ViewBindings.findChildViewById(view, R.id.saveBtn);
            if (button != null) {
                missingId = R.id.textView41;
                final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView41);
                if (textView != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type fails here
                    // with ClassCastException.
                    return new CalendarSelectBinding((ConstraintLayout) view, recyclerView, button, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static CalendarSelectBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflating with attachToParent set to false returns the layout's own root for bind to
        // use. When b is true, that root is added to viewGroup by hand, which then must not be
        // null.
        final View inflate = layoutInflater.inflate(R.layout.fragment_calendar_select, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
