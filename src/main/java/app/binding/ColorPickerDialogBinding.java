/*
 * Holds direct references into the color picker dialog layout, so callers reach its root
 * LinearLayout and its RecyclerView without repeated lookups. inflate builds the view tree,
 * attaches it only when asked, and then passes it to bind. bind finds the list by id and builds
 * the holder, or throws if the list is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.androidapp.R;

public final class ColorPickerDialogBinding {
  private final LinearLayout root;

  public final RecyclerView colorView;

  private ColorPickerDialogBinding(LinearLayout root, RecyclerView colorView) {
    this.root = root;
    this.colorView = colorView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ColorPickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and not the parent, which
    // lets bind cast it to LinearLayout. addView then attaches it when asked, and that step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorPickerDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.colorView;
      RecyclerView colorView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      return new ColorPickerDialogBinding((LinearLayout) rootView, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
