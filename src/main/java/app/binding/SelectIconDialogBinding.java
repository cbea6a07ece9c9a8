/*
 * Holds typed references to the thirteen named views of the icon selection dialog plus its
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind looks each view
 * up by id in a fixed order and builds the holder only when every lookup succeeds. The first
 * missing view stops the search and raises an exception that names its resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrebex.androidapp.R;

public final class SelectIconDialogBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to RelativeLayout, so a root of a
   * different class fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageButton cancelButton;

  public final RecyclerView iconCategoriesList;

  /**
   * Typed as ConstraintLayout despite its name, because bind casts the view with this id to that
   * class.
   */
  public final ConstraintLayout linearLayout5;

  public final ProgressBar loadingIndicator;

  public final ConstraintLayout mainView;

  public final MaterialButton requestIconButton;

  public final TextInputEditText searchText;

  public final TextInputLayout searchTextLayout;

  public final MaterialButton skinColorBtn;

  public final TextView textView;

  public final ImageView uploadBtnLock;

  public final MaterialButton uploadIconBtn;

  public final ConstraintLayout uploadIconBtnContainer;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * found.
   */
  private SelectIconDialogBinding(RelativeLayout rootView,
      ImageButton cancelButton, RecyclerView iconCategoriesList,
      ConstraintLayout linearLayout5, ProgressBar loadingIndicator,
      ConstraintLayout mainView, MaterialButton requestIconButton,
      TextInputEditText searchText, TextInputLayout searchTextLayout,
      MaterialButton skinColorBtn, TextView textView,
      ImageView uploadBtnLock, MaterialButton uploadIconBtn,
      ConstraintLayout uploadIconBtnContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.iconCategoriesList = iconCategoriesList;
    this.linearLayout5 = linearLayout5;
    this.loadingIndicator = loadingIndicator;
    this.mainView = mainView;
    this.requestIconButton = requestIconButton;
    this.searchText = searchText;
    this.searchTextLayout = searchTextLayout;
    this.skinColorBtn = skinColorBtn;
    this.textView = textView;
    this.uploadBtnLock = uploadBtnLock;
    this.uploadIconBtn = uploadIconBtn;
    this.uploadIconBtnContainer = uploadIconBtnContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SelectIconDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and not the parent. addView
    // attaches it afterwards when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_icon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectIconDialogBinding bind(View rootView) {
    // Keeps the id of the lookup in progress, so the error after the block can name the exact view
    // that was missing.
    int id;
    // Each break leaves this labeled block on the first null lookup and skips the construction at
    // its end.
    missingId: {
      id = R.id.cancelButton;
      // findChildViewById searches the root's descendants for the id. Each cast like this one
      // throws ClassCastException if the view found there has another class.
      ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iconCategoriesList;
      RecyclerView iconCategoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (iconCategoriesList == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.requestIconButton;
      MaterialButton requestIconButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (requestIconButton == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextInputEditText searchText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchTextLayout;
      TextInputLayout searchTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTextLayout == null) {
        break missingId;
      }

      id = R.id.skinColorBtn;
      MaterialButton skinColorBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skinColorBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.uploadBtnLock;
      ImageView uploadBtnLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadBtnLock == null) {
        break missingId;
      }

      id = R.id.uploadIconBtn;
      MaterialButton uploadIconBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (uploadIconBtn == null) {
        break missingId;
      }

      id = R.id.uploadIconBtnContainer;
      ConstraintLayout uploadIconBtnContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadIconBtnContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned views.
      return new SelectIconDialogBinding((RelativeLayout) rootView, cancelButton, iconCategoriesList,
          linearLayout5, loadingIndicator, mainView, requestIconButton, searchText, searchTextLayout,
          skinColorBtn, textView, uploadBtnLock, uploadIconBtn, uploadIconBtnContainer);
    }
    // For example, if the first five views are found but requestIconButton is not, id still holds
    // R.id.requestIconButton, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
