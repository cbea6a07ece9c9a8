/*
 * Fills a simpler feature row from a FeatureRowModel: one string label, two badge images and a
 * title resource. setItem stores the item and sets bit 0x1. invalidateAll sets bit 0x4.
 * executeBindings applies all four values when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.myday.MyDayBindings;
import paywall.FeatureRowModel;

public class ItemFeatureSimpleRowBindingImpl extends ItemFeatureSimpleRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mboundView0;

  /**
   * Replaced with 4 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemFeatureSimpleRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the root at 0 and the four bound views at 1–4. All are found by binding tag,
    // since no id table is given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemFeatureSimpleRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        );
    this.label.setTag(null);
    this.freemiumBadge.setTag(null);
    this.premiumBadge.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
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
      mDirtyFlags = 4L;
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
    // There are no observed local fields, so every id reports no change.
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void setItem(FeatureRowModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item as changed. The mask 0x5 in executeBindings pairs it with the
      // full-rebind bit 0x4.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeatureRowModel Item = mItem;
    int ItemGetPremiumIcon = 0;
    java.lang.String ItemGetIcon = null;
    int ItemGetTitleRes = 0;
    int ItemGetFreemiumIcon = 0;

    if ((dirtyFlags & 0x5L) != 0) {


      // A null item keeps the defaults: null label text and resource id 0 for both badges and the
      // title.
      if (Item != null) {
        ItemGetPremiumIcon = Item.getPremiumIcon();
        ItemGetTitleRes = Item.getTitleRes();
        ItemGetIcon = Item.getIcon();
        ItemGetFreemiumIcon = Item.getFreemiumIcon();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The label takes the item's icon string. The badges take the freemium and premium icon
      // resources, and the title takes the title resource.
      TextBindingAdapters.setText(this.label, ItemGetIcon);
      MyDayBindings.setImageRes(this.freemiumBadge, ItemGetFreemiumIcon);
      MyDayBindings.setImageRes(this.premiumBadge, ItemGetPremiumIcon);
      this.title.setText(ItemGetTitleRes);
    }
  }
}
