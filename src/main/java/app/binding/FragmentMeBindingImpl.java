/*
 * Binds a layout whose only named child is a ComposeView, so the binding has no variables, no
 * observed LiveData and no view values to update. The constructor finds the root FrameLayout and
 * the compose view, and executeBindings only clears the dirty flag so that hasPendingBindings
 * turns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // compose_view has an id but no binding tag, so mapBindings puts it in slot 1 of 2; slot 0 is
    // the root.
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  // views
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields, so onFieldChange never has a slot to route.
    super(bindingComponent, root, 0
        , (ComposeView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Bit 0x1 only marks that a pass is pending; executeBindings clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override

  public boolean setVariable(int variableId, Object variable)  {

      // No variables in this layout: every id counts as set, as the generated form does.

      boolean variableSet = true;

      return variableSet;

  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing is all this pass does, because there is nothing to bind.
      mDirtyFlags = 0;
    }
  }
}
