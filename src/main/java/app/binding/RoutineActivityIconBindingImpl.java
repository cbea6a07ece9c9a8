/*
 * Binds one TiimoActivity onto the layout's single TiimoIconView. setActivity stores the activity,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, then hands the activity to bindTiimoActivity if either
 * bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.views.TiimoIconView;
import com.garrebex.core.views.TiimoIconViewKt;

public class RoutineActivityIconBindingImpl extends RoutineActivityIconBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final TiimoIconView tiimoIcon;

  /**
   * Every bit starts set, so the binding reports pending work from the start; invalidateAll in the
   * constructor then narrows it to 0x2.
   */
  private long dirtyFlags = -1L;

  public RoutineActivityIconBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RoutineActivityIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The layout maps a single view, and slot 0 is the icon view itself.
    this.tiimoIcon = (TiimoIconView) bindings[0];
    this.tiimoIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  public void setActivity(TiimoActivity activity) {
    this.activity = activity;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TiimoActivity activity = this.activity;
    // Mask 0x3 covers both bits, so a full rebind re-applies the current activity even if
    // setActivity was never called; for example, flags 0x2 & 0x3 = 0x2, which is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {
      TiimoIconViewKt.bindTiimoActivity(this.tiimoIcon, activity);
    }
  }
}
