/*
 * Declares the data-binding holder for the profile selection screen. It exposes the loading
 * indicator, profile list and title views, and two variables, a ProfileAdapter and a
 * ProfileViewModel. Each variable is set through an abstract setter that a subclass implements.
 * The inflate overloads resolve to inflateInternal with the select profile layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProfileAdapter;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ProfileViewModel;

public abstract class SelectProfileFragmentBinding extends ViewDataBinding {
  public final ProgressBar loadingIndicator;

  public final RecyclerView profileList;

  public final TextView titleText;

  /**
   * The variable values, kept for subclasses. This class has no getters for them, so only subclass
   * code reads them.
   */
  protected ProfileAdapter adapter;

  protected ProfileViewModel viewModel;

  protected SelectProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingIndicator,
      RecyclerView profileList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.profileList = profileList;
    this.titleText = titleText;
  }

  public abstract void setAdapter(ProfileAdapter adapter);

  public abstract void setViewModel(ProfileViewModel viewModel);

  public static SelectProfileFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SelectProfileFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_select_profile, root, attachToRoot, component);
  }
}
