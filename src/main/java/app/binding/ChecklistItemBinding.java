/*
 * Holds direct references to the six named child views of one checklist item row, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which inflates the
 * checklist_item layout and can attach it to a parent, or from bind, given an already inflated
 * root. Bind looks up each child by id in a fixed order and builds the holder only when every
 * lookup succeeds. The first missing id ends the search and raises an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrebex.androidapp.R;
import com.garrebex.core.views.TiimoIconView;

import androidx.viewbinding.ViewBindings;

public final class ChecklistItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundColorSelect;

  @NonNull
  public final View backgroundColour;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TiimoIconView tiimoIcon;

  private ChecklistItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout backgroundColorSelect, @NonNull final View backgroundColour,
      @NonNull final ImageView checkBox, @NonNull final ConstraintLayout foreground,
      @NonNull final TextView itemText, @NonNull final TiimoIconView tiimoIcon) {
    this.rootView = rootView;
    this.backgroundColorSelect = backgroundColorSelect;
    this.backgroundColour = backgroundColour;
    this.checkBox = checkBox;
    this.foreground = foreground;
    this.itemText = itemText;
    this.tiimoIcon = tiimoIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the inflate call returns the
    // item root rather than the parent; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    final View root = inflater.inflate(R.layout.checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block; leaving it without returning means a required
    // view is missing.
    missingId: {
      id = R.id.backgroundColorSelect;
      final FrameLayout backgroundColorSelect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorSelect == null) {
        break missingId;
      }

      id = R.id.backgroundColour;
      final View backgroundColour = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColour == null) {
        break missingId;
      }

      id = R.id.checkBox;
      final ImageView checkBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.foreground;
      final ConstraintLayout foreground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.itemText;
      final TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.tiimoIcon;
      final TiimoIconView tiimoIcon = (TiimoIconView) ViewBindings.findChildViewById(rootView, id);
      if (tiimoIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root view to be a
      // ConstraintLayout.
      return new ChecklistItemBinding((ConstraintLayout) rootView, backgroundColorSelect,
          backgroundColour, checkBox, foreground, itemText, tiimoIcon);
    }
    // Turns the numeric id into its resource name so the exception text says which view is
    // missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
