/*
 * Declares the typed view handles and bindable variables of the insert-recent-activity dialog
 * layout, and leaves the setters abstract for an implementing subclass. The static inflate
 * overloads load the layout through ViewDataBinding.inflateInternal, which creates the concrete
 * binding and passes the matched views into the protected constructor. Callers then supply the two
 * adapters and the view model through the setters. The getters return whatever value was last
 * stored, or null before any set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrebex.androidapp.ui.myday.ActivityLibraryViewModel;

public abstract class InsertRecentActivityDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout activitySearchText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RecyclerView activityList;

  /**
   * Held for the subclass to place on activityList; it shares that list with searchAdapter, and
   * only one of the two is shown at a time.
   */
  @Bindable
  protected RecyclerView.Adapter recentAdapter;

  @Bindable
  protected RecyclerView.Adapter searchAdapter;

  @Bindable
  protected ActivityLibraryViewModel viewModel;

  /**
   * Receives views already found in the inflated tree; _localFieldCount tells the base class how
   * many observable slots to track for change callbacks.
   */
  protected InsertRecentActivityDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText searchInput, TextInputLayout activitySearchText,
      MaterialButton cancelButton, MaterialButton addButton, TextView emptyStateText,
      LinearLayout headerLayout, TextView textView13, MaterialButton saveButton,
      RecyclerView activityList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.activitySearchText = activitySearchText;
    this.cancelButton = cancelButton;
    this.addButton = addButton;
    this.emptyStateText = emptyStateText;
    this.headerLayout = headerLayout;
    this.textView13 = textView13;
    this.saveButton = saveButton;
    this.activityList = activityList;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the list follows
   * the latest adapter on the next binding pass.
   */
  public abstract void setRecentAdapter(@Nullable RecyclerView.Adapter recentAdapter);

  @Nullable
  public RecyclerView.Adapter getRecentAdapter() {
    return recentAdapter;
  }

  public abstract void setSearchAdapter(@Nullable RecyclerView.Adapter searchAdapter);

  @Nullable
  public RecyclerView.Adapter getSearchAdapter() {
    return searchAdapter;
  }

  public abstract void setViewModel(@Nullable ActivityLibraryViewModel viewModel);

  @Nullable
  public ActivityLibraryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static InsertRecentActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is not passed on; the overload below is given null as
    // the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static InsertRecentActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, when
    // false root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, com.garrebex.androidapp.R.layout.insert_recent_activity_dialog, root, attachToRoot, component);
  }
}
