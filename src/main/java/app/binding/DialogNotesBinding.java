/*
 * Data binding class that keeps references to the views of the dialog_notes layout, plus two
 * binding variables: a NotesViewModel and a NotesAdapter listener. Both inflate overloads pass the
 * layout id to ViewDataBinding.inflateInternal, which inflates the layout and returns its binding
 * typed as this class. A caller inflates first and then supplies the view model and the listener
 * through the abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.myday.notes.NotesViewModel;
import app.notes.NotesAdapter;

public abstract class DialogNotesBinding extends ViewDataBinding {
  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final NestedScrollView scrollView;

  protected NotesViewModel viewModel;

  protected NotesAdapter listener;

  /**
   * Each view is assigned once here and cannot change afterwards; _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observable fields with it.
   */
  protected DialogNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText noteEdit, TextView noteText, ImageView iconView, RecyclerView tagsList,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteEdit = noteEdit;
    this.noteText = noteText;
    this.iconView = iconView;
    this.tagsList = tagsList;
    this.scrollView = scrollView;
  }

  /**
   * Accepts null, so a caller can clear the view model as well as set it.
   */
  public abstract void setViewModel(@Nullable NotesViewModel viewModel);

  public abstract void setListener(@Nullable NotesAdapter listener);

  /**
   * The three-argument form passes a null component on to the four-argument overload.
   */
  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notes, root, attachToRoot, component);
  }
}
