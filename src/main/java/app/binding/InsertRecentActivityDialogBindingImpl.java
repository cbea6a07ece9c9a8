/*
 * Binds the insert-recent-activity dialog to an ActivityLibraryViewModel and two adapters, keeping
 * a bitmask of what changed and applying only those parts on the next executeBindings pass.
 * Setters and the LiveData change callbacks set bits and request a rebind. executeBindings takes
 * and clears the mask under the object's lock, re-reads and re-registers the view model's
 * searchQuery and isSelected LiveData, then updates the search field and the list. Typed text
 * flows the other way through the inverse listener into searchQuery, and the three buttons route
 * through onClick by source id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrebex.androidapp.ui.myday.ActivityLibraryViewModel;
import com.garrebex.androidapp.R;

import adapters.TextBindingAdapters;
import callback.ClickListener;

public class InsertRecentActivityDialogBindingImpl extends InsertRecentActivityDialogBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills the slots of views reachable only by id: headerLayout, textView13, activitySearchText
     * and emptyStateText land at indexes 6 to 9 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root LinearLayout at index 0; it is used only to clear its binding tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor and attached to the buttons only on a full rebind (bit 5).
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    // Writes the edited search text back into the view model's search query
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its searchQuery is null, the typed text is not stored anywhere.
            java.lang.String viewModelSearchQueryCallbackArg0 = TextBindingAdapters.getText(searchInput);
            ActivityLibraryViewModel viewModel = InsertRecentActivityDialogBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData viewModelSearchQuery = viewModel.getSearchQuery();
                boolean viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {
                    viewModelSearchQuery.setValue(viewModelSearchQueryCallbackArg0);
                }
            }
        }
    };
    // dirty flag: bit 0 = viewModel.searchQuery, bit 1 = viewModel.isSelected, bit 2 = recentAdapter,
    // bit 3 = searchAdapter, bit 4 = viewModel, bit 5 = full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
    static {
      sViewsWithIds.put(R.id.headerLayout, 6);
      sViewsWithIds.put(R.id.textView13, 7);
      sViewsWithIds.put(R.id.activitySearchText, 8);
      sViewsWithIds.put(R.id.emptyStateText, 9);
    }

    public InsertRecentActivityDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 10 views: indexes 0 to 5 come from the
        // tagged views in the layout, and 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private InsertRecentActivityDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: slot 0 observes searchQuery and slot 1 observes
        // isSelected, matching onFieldChange.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[8]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[5]
            );
        // The layout's binding tags were needed only by mapBindings, so they are cleared once the
        // views are held; setRootTag then links the root view to this binding.
        this.searchInput.setTag(null);
        this.cancelButton.setTag(null);
        this.addButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.activityList.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback5 = new ClickListener(this, 3);
        this.mCallback6 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 2);

        // Sets the full-rebind bit, so the first executeBindings wires the listeners and reads
        // every value.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the isSelected bit; any other id returns false and leaves the mask
     * untouched.
     */
    private boolean onChangeViewModelIsSelected(LiveData ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchQuery(MutableLiveData ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after any setter or LiveData change until executeBindings zeroes the
            // mask.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 5 alone hits every mask tested in executeBindings
            // (0x3f, 0x31, 0x3e, 0x20), so other bits would add nothing.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel id is accepted. The adapters have no case here and must be set
        // through their setters, and any other id returns false.
        boolean variableSet = true;
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((ActivityLibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations in executeBindings: 0 is searchQuery and 1 is
        // isSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchQuery(((MutableLiveData) object), fieldId);
            case 1 :
                return onChangeViewModelIsSelected(((LiveData) object), fieldId);
        }
        return false;
    }

    @Override
    public void setRecentAdapter(@Nullable RecyclerView.Adapter recentAdapter) {
        // The value is stored before the bit is set, so the pass that clears bit 2 sees the new
        // adapter; that pass re-reads isSelected to choose which adapter the list shows.
        this.recentAdapter = recentAdapter;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With a null view model every case does nothing, and an unknown sourceId falls through
        // without effect.
        switch(sourceId) {
            case 1: {
                ActivityLibraryViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestCreate();
                }
                break;
            }
            case 2: {
                ActivityLibraryViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelected(true);
                }
                break;
            }
            case 3: {
                ActivityLibraryViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelected(false);
                }
                break;
            }
        }
    }

    @Override
    public void setSearchAdapter(@Nullable RecyclerView.Adapter searchAdapter) {
        this.searchAdapter = searchAdapter;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ActivityLibraryViewModel viewModel) {
        // Sets bit 4, which falls in both the 0x31 and 0x3e masks, so a new view model has both
        // searchQuery and isSelected re-read and re-registered.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change that arrives during the
            // pass sets fresh bits and is picked up by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter recentAdapter = this.recentAdapter;
        RecyclerView.Adapter searchAdapter = this.searchAdapter;
        ActivityLibraryViewModel viewModel = this.viewModel;
        boolean viewModelIsSelectedValue = false;
        java.lang.String viewModelSearchQueryValue;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is searchQuery, viewModel or full rebind. With a null view model, slot 0 is
            // registered with null, which drops the observer on any earlier searchQuery.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelSearchQuery;
                if (viewModel != null) {
                    viewModelSearchQuery = viewModel.getSearchQuery();
                } else {
                    viewModelSearchQuery = null;
                }
                updateLiveDataRegistration(0, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryValue = (String) viewModelSearchQuery.getValue();
                } else {
                    viewModelSearchQueryValue = null;
                }
            } else {
                viewModelSearchQueryValue = null;
            }
            // 0x3e is isSelected, either adapter, viewModel or full rebind; the adapter bits are
            // included because choosing between the adapters needs the current isSelected value.
            long selectedFlags = dirtyFlags & 0x3eL;
            if (selectedFlags != 0) {
                LiveData viewModelIsSelected;
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected();
                } else {
                    viewModelIsSelected = null;
                }
                updateLiveDataRegistration(1, viewModelIsSelected);
                // safeUnbox turns a null LiveData or a null value into false, so the list then
                // shows recentAdapter.
                viewModelIsSelectedValue = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? (Boolean) viewModelIsSelected.getValue() : null);
                if (selectedFlags != 0) {
                    dirtyFlags |= viewModelIsSelectedValue ? 0x80L : 0x40L;
                }
            }
        } else {
            viewModelSearchQueryValue = null;
        }

        // the list shows the search adapter while selected, the recent adapter otherwise
        RecyclerView.Adapter activityListAdapter = recentAdapter;
        // Example: after setSearchAdapter alone the mask is 0x8. 0x31 misses, so the search text
        // is left alone; 0x3e hits, so isSelected is read, and if it holds true the list gets
        // searchAdapter. When adapterFlags is 0, the null assigned below is never applied, because
        // setAdapter is guarded by the same test.
        long adapterFlags = dirtyFlags & 0x3eL;
        if (adapterFlags != 0) {
            if (viewModelIsSelectedValue) {
                activityListAdapter = searchAdapter;
            }
        } else {
            activityListAdapter = null;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapters.setText(this.searchInput, viewModelSearchQueryValue);
        }
        // The watcher and the click listeners are attached only on a full rebind, which the
        // constructor triggers, so later passes do not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {
            TextBindingAdapters.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
            this.cancelButton.setOnClickListener(mCallback5);
            this.addButton.setOnClickListener(mCallback6);
            this.saveButton.setOnClickListener(mCallback4);
        }
        if (adapterFlags != 0) {
            this.activityList.setAdapter(activityListAdapter);
        }
    }
}
