/*
 * Binds one row of a profile list: a LinearLayout and a name TextView, plus two variables for the
 * profile shown and the ProfileViewHolder that acts as its listener. Both variables are set after
 * inflation through abstract setters. inflate builds the profile_item layout through
 * ViewDataBinding and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.core.storage.datastore.profile.TiimoProfile;
import app.profile.ProfileAdapter.ProfileViewHolder;

public abstract class ProfileItemBinding extends ViewDataBinding {
  /**
   * Named root but separate from the binding root passed to ViewDataBinding; it is the
   * LinearLayout view handed in through the constructor.
   */
  public final LinearLayout root;

  public final TextView nameText;

  /**
   * The row's view holder serves as listener, so expressions in the layout can call back into it.
   */
  protected ProfileViewHolder mListener;

  protected TiimoProfile mProfile;

  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nameText = nameText;
  }

  /**
   * Abstract; a concrete binding stores the holder in mListener for the layout to use.
   */
  public abstract void setListener(ProfileViewHolder listener);

  /**
   * Abstract; a concrete binding stores the profile in mProfile, which the layout reads for
   * nameText.
   */
  public abstract void setProfile(TiimoProfile profile);

  public static ProfileItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ProfileItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast needs profile_item to produce a subclass of this binding.
    return (ProfileItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_item, root, attachToRoot, component);
  }
}
