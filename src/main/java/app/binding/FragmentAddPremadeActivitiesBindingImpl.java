/*
 * Binds a premade-activities screen's views to an AddPremadeActivitiesViewModel through Android
 * data binding. Setting the view model, or a change in one of three observed LiveData values (a
 * selection flag, a selection text and a loading flag), ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * mask matches. The two click listeners go through onClick by source id to view-model actions, and
 * do nothing while no view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garrebex.androidapp.ui.premadeactivities.AddPremadeActivitiesViewModel;
import com.garrebex.androidapp.ui.premadeactivities.PremadeActivitiesAdapter;
import com.garrebex.core.util.BindingAdaptersKt;
import callback.ClickListener;

public class FragmentAddPremadeActivitiesBindingImpl extends AddPremadeActivitiesFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Both are null: there are no included layouts and no id-only views, so all 8 slots come from
     * the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts emptyBindingInfo;
    private static final SparseIntArray emptyViewIds;
    private final CoordinatorLayout root;
    private final View loadingIndicatorContainer;
    private final CircularProgressIndicator progressIndicator;
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener retryClickListener;
    /**
     * Bits: 0x1 selection-flag LiveData changed, 0x2 selection text changed, 0x4 loading changed,
     * 0x8 view model replaced, 0x10 full rebind from invalidateAll. Every read and write of this
     * field happens under synchronized(this).
     */
    private long dirtyFlags;

    static {
        emptyBindingInfo = null;
        emptyViewIds = null;
    }

    public FragmentAddPremadeActivitiesBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Asks mapBindings for 8 slots; the private constructor reads indexes 0 to 7 and casts
        // each one to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, emptyBindingInfo, emptyViewIds));
    }

    private FragmentAddPremadeActivitiesBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // The 3 is the number of LiveData observer slots (0 to 2) that executeBindings registers.
        super(bindingComponent, root, 3, (Group) objects[5], (ShapeableImageView) objects[1], (RecyclerView) objects[2], (MaterialButton) objects[4], (TextView) objects[3]);
        // Non-zero so hasPendingBindings reports true from the start; invalidateAll below narrows
        // it to 0x10.
        this.dirtyFlags = -1L;
        this.emptyGroup.setTag(null);
        this.avatarImage.setTag(null);
        this.premadeRecycler.setTag(null);
        this.addButton.setTag(null);
        this.titleText.setTag(null);
        (this.root = (CoordinatorLayout) objects[0]).setTag(null);
        (this.loadingIndicatorContainer = (View) objects[6]).setTag(null);
        (this.progressIndicator = (CircularProgressIndicator) objects[7]).setTag(null);
        this.setRootTag(root);
        // The number is the source id that onClick switches on: 2 runs createWeeklyPlan and 1 runs
        // requestClose.
        this.buttonClickListener = new ClickListener(this, 2);
        this.retryClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Handles slot 2, which executeBindings registers to getLoading. A fieldId of 0 means the
     * value itself changed: bit 0x4 is set and true is returned so the base class schedules a
     * rebind. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelRefresh(final LiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, which executeBindings registers to getHasSelection; it sets bit 0x1.
     */
    private boolean onChangeViewModelItems(final LiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, which executeBindings registers to getSelectionText; it sets bit 0x2.
     */
    private boolean onChangeViewModelTitle(final androidx.lifecycle.LiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, replacing any pending bits; 0x10 is in every mask of
            // executeBindings, so the next pass refreshes all views and attaches the click
            // listeners.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id changes nothing and returns false.
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((AddPremadeActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes by observer slot: 0 is the selection flag, 1 the selection text, 2 the loading
        // flag; any other slot is not handled here.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewModelRefresh((LiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelItems((LiveData) object, fieldId);
            }
        }
    }

    @Override
    public void setViewModel(final AddPremadeActivitiesViewModel viewModel) {
        // The field is written outside the lock. Bit 0x8 then makes every view-model block in
        // executeBindings read the new model's LiveData and move the observers to it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        // A null view model turns either click into a no-op, and an unknown id falls through to
        // default and does nothing.
        switch (n) {
            default: {
                break;
            }
            case 2: {
                final AddPremadeActivitiesViewModel viewModel = this.viewModel;
                int n3 = 0;
                if (viewModel != null) {
                    n3 = 1;
                }
                if (n3 != 0) {
                    viewModel.createWeeklyPlan();
                    return;
                }
                break;
            }
            case 1: {
                final AddPremadeActivitiesViewModel viewModel2 = this.viewModel;
                int n4 = 0;
                if (viewModel2 != null) {
                    n4 = 1;
                }
                if (n4 != 0) {
                    viewModel2.requestClose();
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: bits that callbacks set during this pass stay in
            // the field for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AddPremadeActivitiesViewModel viewModel = this.viewModel;
        boolean hasSelection = false;
        PremadeActivitiesAdapter adapter = null;
        String selectionText = null;
        boolean loading = false;
        // 0x1F is the union of all five bits, so the view model is read only when something
        // changed.
        if ((0x1FL & dirtyFlags) != 0x0L) {
            // Example: only loading changed, so the flags are 0x4. Masks 0x18, 0x19 and 0x1A miss,
            // so only the loading block runs, and the adapter, empty group and title keep their
            // values.
            if ((0x18L & dirtyFlags) != 0x0L && viewModel != null) {
                adapter = viewModel.getAdapter();
            }
            if ((dirtyFlags & 0x19L) != 0x0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHasSelection();
                } else {
                    liveData = null;
                }
                // Registers slot 0 to the current LiveData, or to null when there is no view
                // model, which drops the old observation. safeUnbox turns a missing or null value
                // into false.
                this.updateLiveDataRegistration(0, liveData);
                hasSelection = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelectionText();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                // A null LiveData or value leaves selectionText null, and that null is passed on
                // to setText.
                if (liveData != null) {
                    selectionText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLoading();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
        }
        if ((0x19L & dirtyFlags) != 0x0L) {
            // The empty group is shown when hasSelection is true and hidden when it is false.
            BindingAdaptersKt.bindIsVisible(this.emptyGroup, hasSelection);
        }
        // Click listeners are only attached on the initial binding pass.
        if ((0x10L & dirtyFlags) != 0x0L) {
            this.avatarImage.setOnClickListener(this.retryClickListener);
            this.addButton.setOnClickListener(this.buttonClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            // Runs only on a new view model or a full rebind; with a null view model a null
            // adapter is set.
            this.premadeRecycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, selectionText);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            // The container and the indicator both follow the same loading flag.
            BindingAdaptersKt.bindIsVisible(this.loadingIndicatorContainer, loading);
            BindingAdaptersKt.bindIsVisible(this.progressIndicator, loading);
        }
    }
}
