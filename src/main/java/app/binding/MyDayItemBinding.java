/*
 * Binding for a list card that shows a routine's title, date, start and end times, icons and a
 * reminder toggle. The protected constructor receives twenty views and stores each one in a final
 * field. The adapter and viewModel variables are only declared here and are changed through the
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.garrebex.core.views.TiimoIconView;
import app.myday.ActivityCardViewModel;
import subscription.ChecklistAdapter;

/**
 * Holds the views of this form and its two variables. adapter is a ChecklistAdapter and
 * viewModel is an ActivityCardViewModel. The class is abstract and has no inflate method, so
 * instances come only from a subclass that implements the setters.
 */
public abstract class MyDayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RecyclerView iconsList;

  @NonNull
  public final TextView numRoutinesText;

  @NonNull
  public final LinearLayout startEndLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The main check box is a MaterialCheckBox, while reminderCheckBox further down is a plain
   * CheckBox, so code that styles both must handle the two types separately.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView endText;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ImageView reminderIcon;

  @NonNull
  public final CheckBox reminderCheckBox;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TiimoIconView iconPreview;

  @NonNull
  public final TextView routineName;

  /**
   * Typed only as View, so the layout may use any kind of view for the divider.
   */
  @NonNull
  public final View divider;

  /**
   * Protected and never assigned in this class, so it stays null until a subclass stores a value.
   */
  protected ChecklistAdapter adapter;

  /**
   * Like adapter, this is null until a subclass assigns it.
   */
  protected ActivityCardViewModel viewModel;

  /**
   * Arguments are matched to fields by position, and several share a type (many TextViews,
   * LinearLayouts and ImageViews), so swapping two of the same type compiles but binds the wrong
   * view.
   */
  protected MyDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout headerLayout, TextView dateText, ImageView iconView,
      ConstraintLayout dateLayout, ImageView deleteIcon, ImageView editIcon, RecyclerView iconsList,
      TextView numRoutinesText, LinearLayout startEndLayout, LinearLayout titleLayout,
      MaterialCheckBox checkBox, TextView endText, LinearLayout endLayout, ImageView reminderIcon,
      CheckBox reminderCheckBox, TextView startText, TiimoIconView iconPreview, TextView routineName,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.dateText = dateText;
    this.iconView = iconView;
    this.dateLayout = dateLayout;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.iconsList = iconsList;
    this.numRoutinesText = numRoutinesText;
    this.startEndLayout = startEndLayout;
    this.titleLayout = titleLayout;
    this.checkBox = checkBox;
    this.endText = endText;
    this.endLayout = endLayout;
    this.reminderIcon = reminderIcon;
    this.reminderCheckBox = reminderCheckBox;
    this.startText = startText;
    this.iconPreview = iconPreview;
    this.routineName = routineName;
    this.divider = divider;
  }

  /**
   * Null is accepted, which leaves the checklist without an adapter.
   */
  public abstract void setAdapter(@Nullable ChecklistAdapter adapter);

  public abstract void setViewModel(@Nullable ActivityCardViewModel viewModel);
}
