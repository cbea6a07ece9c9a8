/*
 * Implements the subscription-offer binding for a layout with no variables and no observed fields,
 * so a rebind has nothing to apply. The constructor maps the single view, clears its binding tag
 * and calls invalidateAll. executeBindings then only clears the dirty flag, which is all that
 * hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class SubscriptionOfferDialogBindingImpl extends SubscriptionOfferDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  /**
   * Starts at -1, with every bit set, until invalidateAll narrows it to bit 0.
   */
  private long dirtyFlags = -1;
  public SubscriptionOfferDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The single mapped view, at index 0, is the FragmentContainerView, so one slot is enough.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  private SubscriptionOfferDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[0]
        );
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override

  public boolean setVariable(int variableId, Object variable)  {

      // No variables in this layout: every id counts as set, as the generated form does.

      boolean variableSet = true;

      return variableSet;

  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      switch (localFieldId) {
        default:
          return false;
      }
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; there are no expressions to evaluate.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
