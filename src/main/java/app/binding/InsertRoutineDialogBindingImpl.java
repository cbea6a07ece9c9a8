/*
 * Connects a routine-library view model to a dialog with two lists, a loading spinner, an
 * empty-state text and three buttons. Setters and LiveData change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later reads and clears those bits, re-fetches
 * only the LiveData whose bits are set, re-registers observers on them and updates only the
 * affected views. The selected-state LiveData decides which of the two RecyclerViews is visible.
 * The three buttons share one onClick entry point through ClickListener ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.myday.routines.RoutineLibraryViewModel;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;
import app.activitylist.RoutineListAdapter;
import callback.ClickListener;

import java.util.List;

public class InsertRoutineDialogBindingImpl extends InsertRoutineDialogBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts emptyBindingInfo;
    private static final SparseIntArray emptyViewIds;
    /**
     * Each listener wraps this binding together with an id, and onClick switches on that id. The
     * listeners are built once and attached only when the 0x80 bit is set.
     */
    private final View.OnClickListener createClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener deleteClickListener;
    /**
     * Bits: 0x1 selected, 0x2 loading, 0x4 routines, 0x8 premade LiveData; 0x10 and 0x20 the two
     * stored adapters; 0x40 view model; 0x80 full rebind; 0x100 and 0x200 are set only inside
     * executeBindings for a non-empty or empty routine list.
     */
    private long dirtyFlags;

    static {
        // No included layouts here. The table places the title, toggle group and frame at slots
        // 8–10, so the views found by id fill the top of the 11-slot array.
        emptyBindingInfo = null;
        (emptyViewIds = new SparseIntArray()).put(R.id.sheetTitle, 8);
        InsertRoutineDialogBindingImpl.emptyViewIds.put(R.id.materialButtonToggleGroup, 9);
        InsertRoutineDialogBindingImpl.emptyViewIds.put(R.id.frameLayout7, 10);
    }

    public InsertRoutineDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, emptyBindingInfo, InsertRoutineDialogBindingImpl.emptyViewIds));
    }

    private InsertRoutineDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // The 4 is the number of observed local fields, one per LiveData registered in
        // executeBindings. Each view is cast from the slot that mapBindings filled.
        super(bindingComponent, root, 4, (MaterialButton) objects[3], (MaterialButton) objects[1], (NestedScrollView) objects[10], (LinearLayout) objects[0], (MaterialButtonToggleGroup) objects[9], (ProgressBar) objects[4], (TextView) objects[8], (TextView) objects[5], (RecyclerView) objects[7], (MaterialButton) objects[2], (RecyclerView) objects[6]);
        // This is overwritten immediately by invalidateAll, which leaves only 0x80 set.
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingProgress.setTag(null);
        this.emptyText.setTag(null);
        this.routinesRecycler.setTag(null);
        this.createButton.setTag(null);
        this.suggestionsRecycler.setTag(null);
        this.setRootTag(root);
        // The ids 1, 3 and 2 are the case labels in onClick. Which button gets which listener is
        // decided in executeBindings.
        this.createClickListener = new ClickListener(this, 1);
        this.editClickListener = new ClickListener(this, 3);
        this.deleteClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 1. Only fieldId 0 sets the bit and returns
     * true, which lets a rebind be scheduled; any other id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeViewModelLoading(final LiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, the user-routine-selected LiveData, sets bit 0x1.
     */
    private boolean onChangeViewModelSelected(final LiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 3, which executeBindings registers with the premade-routines
     * LiveData. It sets 0x8.
     */
    private boolean onChangeViewModelEmpty(final LiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, the routines LiveData, sets bit 0x4.
     */
    private boolean onChangeViewModelRoutines(final LiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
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
            // A single bit is enough because every view mask in executeBindings includes 0x80.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, so the caller can tell
        // that this layout has no such variable.
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((RoutineLibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids match the first argument of each updateLiveDataRegistration call. Ids outside
        // 0–3 report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelEmpty((LiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelRoutines((LiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelLoading((LiveData) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelSelected((LiveData) object, fieldId);
            }
        }
    }

    @Override
    public void setDismissListener(final RoutineListAdapter confirmListener) {
        // The adapter stored here is the one executeBindings sets on routinesRecycler, under bit
        // 0x20.
        this.confirmListener = confirmListener;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            default: {
                break;
            }
            case 3: {
                final RoutineLibraryViewModel viewModel = this.viewModel;
                int n4;
                if (viewModel == null) {
                    n4 = 0;
                }
                else {
                    n4 = 1;
                }
                if (n4 != 0) {
                    viewModel.setUserRoutineSelected(false);
                    return;
                }
                break;
            }
            case 2: {
                final RoutineLibraryViewModel viewModel2 = this.viewModel;
                int n5 = 0;
                if (viewModel2 != null) {
                    n5 = 1;
                }
                if (n5 != 0) {
                    viewModel2.setUserRoutineSelected(true);
                    return;
                }
                break;
            }
            case 1: {
                final RoutineLibraryViewModel viewModel3 = this.viewModel;
                int n6 = 0;
                if (viewModel3 != null) {
                    n6 = 1;
                }
                if (n6 != 0) {
                    viewModel3.requestCreateRoutine();
                    return;
                }
                break;
            }
        }
    }

    @Override
    public void setConfirmListener(final RoutineListAdapter dismissListener) {
        // The adapter stored here is the one executeBindings sets on suggestionsRecycler, under
        // bit 0x10.
        this.dismissListener = dismissListener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final RoutineLibraryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every LiveData mask, so a new view model makes all four LiveData be
            // fetched and registered again.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RoutineListAdapter dismissListener = this.dismissListener;
        final RoutineListAdapter confirmListener = this.confirmListener;
        final RoutineLibraryViewModel viewModel = this.viewModel;
        List premadeRoutines = null;
        LiveData userRoutineSelectedData = null;
        boolean showEmptyText = false;
        Boolean userRoutineSelectedValue;
        boolean loading;
        List routines;
        boolean routinesEmpty;
        boolean premadeVisible;
        boolean userRoutineSelected;
        // 0xCF is 0x80 | 0x40 | the four LiveData bits. If none of these is set, no LiveData is
        // read and every derived value keeps its default.
        if ((dirtyFlags & 0xCFL) != 0x0L) {
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                if (viewModel != null) {
                    userRoutineSelectedData = viewModel.getUserRoutineSelected();
                }
                else {
                    userRoutineSelectedData = null;
                }
                // Moves the local-field-0 observer to this LiveData. A null LiveData leaves the
                // field unobserved.
                this.updateLiveDataRegistration(0, userRoutineSelectedData);
                if (userRoutineSelectedData != null) {
                    userRoutineSelectedValue = (Boolean) userRoutineSelectedData.getValue();
                }
                else {
                    userRoutineSelectedValue = null;
                }
                // safeUnbox turns a null Boolean into false. A missing view model or unset value
                // therefore shows the premade list and hides the suggestions.
                userRoutineSelected = ViewDataBinding.safeUnbox(userRoutineSelectedValue);
                premadeVisible = ViewDataBinding.safeUnbox(!userRoutineSelected);
            }
            else {
                userRoutineSelected = false;
                premadeVisible = false;
                userRoutineSelectedData = null;
                userRoutineSelectedValue = null;
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                }
                else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(1, loadingData);
                // A null view model, null LiveData or null value all give false, so the spinner is
                // hidden.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            else {
                loading = false;
            }
            final long routinesDirty = dirtyFlags & 0xC5L;
            if (routinesDirty != 0x0L) {
                LiveData routinesData;
                if (viewModel != null) {
                    routinesData = viewModel.getRoutines();
                }
                else {
                    routinesData = null;
                }
                this.updateLiveDataRegistration(2, routinesData);
                if (routinesData != null) {
                    routines = (List) routinesData.getValue();
                }
                else {
                    routines = null;
                }
                // A null list counts as empty. For example, an empty list sets 0x200 and a list of
                // 3 items sets 0x100.
                routinesEmpty = (routines != null ? routines.size() : 0) == 0;
                if (routinesDirty != 0x0L) {
                    if (routinesEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            else {
                routinesEmpty = false;
                routines = null;
            }
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData premadeData;
                if (viewModel != null) {
                    premadeData = viewModel.getPremadeRoutines();
                }
                else {
                    premadeData = null;
                }
                // Local field 3 watches this LiveData. Its change handler sets 0x8, which brings
                // the read back here.
                this.updateLiveDataRegistration(3, premadeData);
                if (premadeData != null) {
                    premadeRoutines = (List) premadeData.getValue();
                }
            }
        }
        else {
            loading = false;
            premadeVisible = false;
            routinesEmpty = false;
            userRoutineSelected = false;
            premadeRoutines = null;
            userRoutineSelectedValue = null;
            routines = null;
        }
        // 0x200 is set when the routine list is empty; the empty text then depends on the selection state.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            // When the list is empty, the selection is read again so that the empty text follows
            // the current selected value.
            final LiveData selectedData = viewModel != null ? viewModel.getUserRoutineSelected() : userRoutineSelectedData;
            this.updateLiveDataRegistration(0, selectedData);
            userRoutineSelected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : userRoutineSelectedValue);
        }
        final long routinesFlags = dirtyFlags & 0xC5L;
        // The empty text shows only when the routines are dirty, the list is empty and a user
        // routine is selected. For example, 0 routines with selected false keeps it hidden.
        if (routinesFlags != 0x0L && routinesEmpty) {
            showEmptyText = userRoutineSelected;
        }
        if ((0x80L & dirtyFlags) != 0x0L) {
            // cancelButton gets id 3 (selection false), confirmButton gets id 1 (create routine),
            // and createButton gets id 2 (selection true).
            this.cancelButton.setOnClickListener(this.editClickListener);
            this.confirmButton.setOnClickListener(this.createClickListener);
            this.createButton.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            BindingAdaptersKt.bindIsVisible(this.loadingProgress, loading);
        }
        if (routinesFlags != 0x0L) {
            BindingAdaptersKt.bindIsVisible(this.emptyText, showEmptyText);
        }
        if ((dirtyFlags & 0xA0L) != 0x0L) {
            // 0xA0 covers the adapter stored by setDismissListener, or a full rebind.
            this.routinesRecycler.setAdapter(confirmListener);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            // routinesRecycler gets the premade list and, in the 0xC1 block, is visible while no
            // user routine is selected.
            BindableAdapterKt.setRecyclerViewProperties(this.routinesRecycler, premadeRoutines);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            BindingAdaptersKt.bindIsVisible(this.routinesRecycler, premadeVisible);
            // The two lists take opposite visibility from the same selected value, so exactly one
            // of them is shown.
            BindingAdaptersKt.bindIsVisible(this.suggestionsRecycler, userRoutineSelected);
        }
        if ((dirtyFlags & 0x90L) != 0x0L) {
            this.suggestionsRecycler.setAdapter(dismissListener);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            // suggestionsRecycler receives the routines list read under 0xC5. When those bits were
            // not set, null is passed.
            BindableAdapterKt.setRecyclerViewProperties(this.suggestionsRecycler, routines);
        }
    }
}
