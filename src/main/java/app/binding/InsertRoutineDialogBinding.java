/*
 * Holds typed references to the views of the insert_routine_dialog layout, fixed in the
 * constructor, and three bindable variables: two RoutineListAdapter values named as dismiss and
 * confirm listeners, and a RoutineLibraryViewModel. A concrete subclass implements the setters
 * that push those variables into the layout. Callers create it through inflate, which builds the
 * view tree from the layout and returns the binding. The variables should then be set so the
 * layout's expressions have values to read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activitylist.RoutineListAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.myday.routines.RoutineLibraryViewModel;

public abstract class InsertRoutineDialogBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButtonToggleGroup typeToggleGroup;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView routinesRecycler;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  /**
   * Both listener slots take a RoutineListAdapter rather than a listener interface; each stays
   * null until its setter runs.
   */
  @Bindable
  protected RoutineListAdapter dismissListener;

  @Bindable
  protected RoutineListAdapter confirmListener;

  /**
   * Null until setViewModel runs, so layout expressions that read it see null before then.
   */
  @Bindable
  protected RoutineLibraryViewModel viewModel;

  protected InsertRoutineDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout contentLayout, @NonNull MaterialButtonToggleGroup typeToggleGroup,
      @NonNull ProgressBar loadingProgress, @NonNull TextView titleText, @NonNull TextView emptyText,
      @NonNull RecyclerView routinesRecycler, @NonNull MaterialButton createButton,
      @NonNull RecyclerView suggestionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.typeToggleGroup = typeToggleGroup;
    this.loadingProgress = loadingProgress;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.routinesRecycler = routinesRecycler;
    this.createButton = createButton;
    this.suggestionsRecycler = suggestionsRecycler;
  }

  public abstract void setDismissListener(@Nullable RoutineListAdapter dismissListener);

  public abstract void setConfirmListener(@Nullable RoutineListAdapter confirmListener);

  public abstract void setViewModel(@Nullable RoutineLibraryViewModel viewModel);

  /**
   * Same as the four-argument inflate with a null binding component.
   */
  @NonNull
  public static InsertRoutineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static InsertRoutineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates insert_routine_dialog and attaches it to root only when attachToRoot is true;
    // otherwise root only supplies layout parameters. The result is inferred as this class's type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.insert_routine_dialog, root, attachToRoot, component);
  }
}
