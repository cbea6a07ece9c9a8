/*
 * Shows one activity in a card: its title and time in two text views, a progress icon bound to the
 * activity and coloured from progressValue, and the card's icon visibility from showIcon. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings copies and
 * clears the bits and updates only the views whose mask contains a changed bit. Nothing is
 * observed, so new data arrives only through the setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import activities.ActivityBindings;
import com.google.android.material.card.MaterialCardView;
import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.util.BindingAdaptersKt;
import com.garrebex.core.views.TiimoProgressIcon;
import com.garrebex.core.views.TiimoProgressIconKt;

public class NowActivityCardBindingImpl extends NowActivityCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final MaterialCardView mboundView0;

  private final TextView mboundView2;

  private final TextView mboundView3;

  // Dirty bits: 1 showIcon, 2 activity, 4 progressValue, 8 everything.
  private long mDirtyFlags = -1L;

  /**
   * Four views are mapped: the card at 0, the progress icon at 1 and the two text views at 2 and
   * 3; none come from includes or id lookups.
   */
  public NowActivityCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NowActivityCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TiimoProgressIcon) bindings[1]
        );
    this.progressIcon.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 8 is part of every mask used below (0x9, 0xa, 0xc), so a full invalidation refreshes
      // all views.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // BR holds no id for this layout's variables, so no id is taken.
      boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, since the super call passes 0, so every change report is ignored.
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void setActivity(TiimoActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setShowIcon(boolean showIcon) {
    this.mShowIcon = showIcon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setProgressValue(int progressValue) {
    this.mProgressValue = progressValue;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showIcon = mShowIcon;
    TiimoActivity activity = mActivity;
    int progressValue = mProgressValue;
    java.lang.String activityTitle = null;

    long dirtyFlagsForShowIcon = dirtyFlags & 0x9L;
    // After setActivity alone the flags are 0x2. This mask is nonzero, so the title is read, while
    // the 0xc and 0x9 checks fail and the progress colour and icon visibility keep their previous
    // values.
    long dirtyFlagsForActivity = dirtyFlags & 0xaL;

    if (dirtyFlagsForActivity != 0) {
      // A null activity leaves the title null, and the icon and time adapters still receive the
      // null activity.
      if (activity != null) {
        activityTitle = activity.getTitle();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TiimoProgressIconKt.setProgressColor(this.progressIcon, progressValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TiimoProgressIconKt.bindTiimoActivity(this.progressIcon, activity);
      TextBindingAdapters.setText(this.mboundView2, activityTitle);
      BindingAdaptersKt.bindTimeText(this.mboundView3, activity);
    }
    if ((dirtyFlagsForShowIcon) != 0) {
      ActivityBindings.setShowIcon(this.mboundView0, showIcon);
    }
  }
}
