package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.core.data.database.ChecklistItem;
import com.garrebex.core.views.TiimoIconViewKt;

public class ChecklistItemDisplayBindingImpl extends ChecklistItemDisplayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout checklistContainer;

  public ChecklistItemDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the layout's four views into an array; the casts below expect index 0 to be the
    // container, 1 the icon, 2 the title and 3 the custom icon view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChecklistItemDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (com.garrebex.core.views.TiimoIconView) bindings[3]);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.checklistContainer = (LinearLayout) bindings[0];
    this.checklistContainer.setTag(null);
    this.iconView.setTag(null);
    // Registers this binding on the root view, then marks everything dirty so the first pass fills
    // every view even if setItem is never called.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The mask is replaced here rather than ORed, which loses nothing: bit 0x1 and bit 0x2 both
      // lead to the same full update in executeBindings.
      mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable ChecklistItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the mask under the lock means a setItem call that arrives during this
      // pass sets 0x1 again and gets a later pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // Item
    ChecklistItem Item = mItem;
    // Item.isChecked
    boolean ItemIsChecked = false;
    // Item.title
    String ItemTitle = null;
    Drawable iconViewRetrieveDraw = null;

    // Example: after construction and one setItem call the mask is 0x2 | 0x1 = 0x3, so this branch
    // runs.
    if ((dirtyFlags & 0x3L) != 0) {
      if (Item != null) {
        // read Item.isChecked
        ItemIsChecked = Item.isChecked();
        // read Item.title
        ItemTitle = Item.getTitle();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(ItemIsChecked) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // resolve the checkmark drawable for the checked state
      iconViewRetrieveDraw = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), (ItemIsChecked) ? R.drawable.ic_checkmark_done : R.drawable.ic_checkmark_todo);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconViewRetrieveDraw);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
      TiimoIconViewKt.bindChecklistItem(this.iconView, Item);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): item.isChecked ? R.drawable.ic_checkmark_done : R.drawable.ic_checkmark_todo
      flag 3 (0x8L): item.isChecked ? R.drawable.ic_checkmark_done : R.drawable.ic_checkmark_todo
    flag mapping end*/
}
