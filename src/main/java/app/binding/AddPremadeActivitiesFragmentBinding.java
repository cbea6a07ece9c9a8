/*
 * Holds typed references to the views of the fragment_add_premade_activities layout, fixed at
 * construction, and a bindable AddPremadeActivitiesViewModel that a concrete subclass applies
 * through setViewModel. Callers get an instance from bind on a view already inflated from that
 * layout, then set the view model so the layout's expressions can read it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.premadeactivities.AddPremadeActivitiesViewModel;

public abstract class AddPremadeActivitiesFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final RecyclerView premadeRecycler;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AddPremadeActivitiesViewModel viewModel;

  protected AddPremadeActivitiesFragmentBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Group emptyGroup,
      @NonNull ShapeableImageView avatarImage, @NonNull RecyclerView premadeRecycler,
      @NonNull MaterialButton addButton, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyGroup = emptyGroup;
    this.avatarImage = avatarImage;
    this.premadeRecycler = premadeRecycler;
    this.addButton = addButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AddPremadeActivitiesViewModel viewModel);

  public static AddPremadeActivitiesFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static AddPremadeActivitiesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view by the layout id and casts it, so the view should be the
    // root of fragment_add_premade_activities; a binding for another layout would not be of this
    // type.
    return (AddPremadeActivitiesFragmentBinding)bind(component, view, R.layout.fragment_add_premade_activities);
  }
}
