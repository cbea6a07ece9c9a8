/*
 * Plain view binding, with no data binding variables, for the set_routine_dialog layout, whose
 * root is a RelativeLayout. inflate creates the view tree and hands its root to bind. bind looks
 * up all 23 child views by id in a fixed order, and on the first one it cannot find it throws a
 * NullPointerException that names that id. If every view is found, bind passes them to the private
 * constructor, so a returned instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.garrebex.androidapp.R;
import androidx.viewbinding.ViewBindings;

public final class SetRoutineDialogBinding {
  /**
   * Private and exposed through getRoot; bind casts the view it is given to RelativeLayout, so
   * binding a view tree with a different root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout activitiesLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final MaterialCalendarView calendar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView createdDateText;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final RecyclerView iconsList;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView numRoutinesText;

  @NonNull
  public final TextView routineNameText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final ConstraintLayout startEndLayout;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private SetRoutineDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout activitiesLayout, @NonNull Button backButton,
      @NonNull MaterialCalendarView calendar, @NonNull Button cancelButton,
      @NonNull CardView cardView, @NonNull TextView createdDateText,
      @NonNull ConstraintLayout dateLayout, @NonNull View divider, @NonNull View divider6,
      @NonNull TextView endText, @NonNull TextView endTimeText, @NonNull Button finishButton,
      @NonNull RecyclerView iconsList, @NonNull Button nextButton,
      @NonNull TextView numRoutinesText, @NonNull TextView routineNameText,
      @NonNull TextView startDateText, @NonNull ConstraintLayout startEndLayout,
      @NonNull TextView startText, @NonNull TextView startTimeText, @NonNull TextView textView,
      @NonNull TextView textView12, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.activitiesLayout = activitiesLayout;
    this.backButton = backButton;
    this.calendar = calendar;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.createdDateText = createdDateText;
    this.dateLayout = dateLayout;
    this.divider = divider;
    this.divider6 = divider6;
    this.endText = endText;
    this.endTimeText = endTimeText;
    this.finishButton = finishButton;
    this.iconsList = iconsList;
    this.nextButton = nextButton;
    this.numRoutinesText = numRoutinesText;
    this.routineNameText = routineNameText;
    this.startDateText = startDateText;
    this.startEndLayout = startEndLayout;
    this.startText = startText;
    this.startTimeText = startTimeText;
    this.textView = textView;
    this.textView12 = textView12;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetRoutineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; parent, if given, still supplies layout parameters.
    // When attachToParent is true it is added by hand, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.set_routine_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetRoutineDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the error message can name it.
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this block straight
    // to the throw below. For example, if activities is found but backButton is not, id is
    // R.id.backButton when the break runs, and the message names backButton.
    missingId: {
      id = R.id.activities;
      // findChildViewById searches the views below rootView, not rootView itself. A view that
      // exists under this id but has another type fails the cast with ClassCastException, not with
      // the missing-view error.
      ConstraintLayout activitiesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitiesLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calendar;
      MaterialCalendarView calendar = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createdDateText == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      ConstraintLayout dateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field is typed as View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      // The field finishButton is looked up under the id finnishButton; several fields here differ
      // from their ids (cancelBtn, card, iconsView, nextBtn), so renaming an id means changing
      // only the lookup line, not the field.
      id = R.id.finnishButton;
      Button finishButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.iconsView;
      RecyclerView iconsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (iconsList == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.numRoutines;
      TextView numRoutinesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numRoutinesText == null) {
        break missingId;
      }

      id = R.id.routineName;
      TextView routineNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routineNameText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_end_layout;
      ConstraintLayout startEndLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (startEndLayout == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have returned non-null views.
      return new SetRoutineDialogBinding((RelativeLayout) rootView, activitiesLayout, backButton,
          calendar, cancelButton, cardView, createdDateText, dateLayout, divider, divider6, endText,
          endTimeText, finishButton, iconsList, nextButton, numRoutinesText, routineNameText,
          startDateText, startEndLayout, startText, startTimeText, textView, textView12,
          titleLayout);
    }
    // getResourceName returns the package-qualified resource name rather than the raw integer,
    // which makes the message readable. It would throw if the id had no resource entry, but every
    // id used here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
