/*
 * Binds a row of swipe actions to an ActivityCardViewModel: three row layouts are clickable and
 * forward to the view model's open, skip and edit methods, an image shows the action icon, and a
 * text view shows the action text. The view model's actionIcon, activity field and actionText
 * observables are registered under local ids 0 to 2, and the view model itself under 3. Through
 * onFieldChange, each change sets dirty bits. executeBindings takes and clears the bits under the
 * lock, reads only the values whose bits are set and pushes them to the views. The first row's
 * visibility follows whether the bound activity's state is other than Done.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;

public class SwipeActionsBindingImpl extends EventItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat firstRow;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat secondRow;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat thirdRow;
    // listeners, named by their source id
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public SwipeActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapped from the layout, indices 0 to 5 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SwipeActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base is the number of observables this binding can track, matching
        // local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.secondRow.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.thirdRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.thirdRow.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that attaches the click listeners, and every read mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c) includes it, so a full invalidate
                // refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted, as the view model; any other id returns false so the
        // caller knows nothing was applied, and a value of another type fails the cast.
        if (35 == variableId) {
            setViewModel((app.myday.ActivityCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 actionIcon, 1 the activity field, 2
        // actionText, 3 the view model; a change reported for any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelActionIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onViewModelTitle((androidx.databinding.ObservableField<com.garrebex.core.data.database.TiimoActivity>) object, fieldId);
            case 2 :
                return onViewModelActionText((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onViewModel((app.myday.ActivityCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelActionIcon(androidx.databinding.ObservableInt ViewModelActionIcon, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's value changed; bit 0x1 then makes executeBindings
            // reread the icon, and other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelTitle(androidx.databinding.ObservableField<com.garrebex.core.data.database.TiimoActivity> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelActionText(androidx.databinding.ObservableInt ViewModelActionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModel(app.myday.ActivityCardViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty with 0x8, which every read mask includes;
        // field id 2 marks only the title path with 0x2, so only the first row's visibility is
        // recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.myday.ActivityCardViewModel ViewModel) {
        // Registering under local id 3 before storing the view model lets later changes on it
        // reach onViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable id 35 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared in one locked step, so a change flagged during this
            // pass is kept for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelTitleNotEqualsTiimoEventStateDone = false;
        com.garrebex.core.data.database.TiimoEventState viewModelTitleGetState = null;
        androidx.databinding.ObservableInt viewModelActionIcon = null;
        int viewModelActionTextGet = 0;
        com.garrebex.core.data.database.TiimoActivity viewModelTitleGet = null;
        androidx.databinding.ObservableField<com.garrebex.core.data.database.TiimoActivity> viewModelTitle = null;
        int viewModelActionIconGet = 0;
        androidx.databinding.ObservableInt viewModelActionText = null;
        app.myday.ActivityCardViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so any pending change enters the read section.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask pairs a value with the bits that can change it: 0x19 is icon (0x1), view
            // model (0x8) and full rebind (0x10); if only actionText changed (0x4), 0x4 & 0x19 is
            // 0 and the icon is not reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.actionIcon
                        viewModelActionIcon = viewModel.getActionIcon();
                    }
                    // Registration is redone on every read, so if the view model now returns a
                    // different ObservableInt, or null, the binding listens to that one instead.
                    updateRegistration(0, viewModelActionIcon);


                    // With no view model or no observable, the icon stays 0 and that 0 is still
                    // passed to setImageRes.
                    if (viewModelActionIcon != null) {
                        // read ViewModel.actionIcon.get()
                        viewModelActionIconGet = viewModelActionIcon.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.title
                            viewModelTitle = viewModel.getActivity();
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read ViewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }


                        // Each step is null-guarded: a null view model, activity field, activity
                        // or state leaves the state null, which is not Done, so true is passed to
                        // bindIsVisible.
                        if (viewModelTitleGet != null) {
                            // read ViewModel.title.get().state
                            viewModelTitleGetState = viewModelTitleGet.getState();
                        }


                        // read ViewModel.title.get().state != TiimoEventState.Done
                        viewModelTitleNotEqualsTiimoEventStateDone = (viewModelTitleGetState) != (com.garrebex.core.data.database.TiimoEventState.Done);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.actionText
                        viewModelActionText = viewModel.getActionText();
                    }
                    updateRegistration(2, viewModelActionText);


                    if (viewModelActionText != null) {
                        // read ViewModel.actionText.get()
                        viewModelActionTextGet = viewModelActionText.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind (0x10); a new view model needs no
        // reattachment because onClick reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstRow.setOnClickListener(mCallback1);
            this.secondRow.setOnClickListener(mCallback2);
            this.thirdRow.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.garrebex.core.util.BindingAdaptersKt.bindIsVisible(this.firstRow, viewModelTitleNotEqualsTiimoEventStateDone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.myday.MyDayBindings.setImageRes(this.statusIcon, viewModelActionIconGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The int overload of setText is chosen, so the value is taken as a string resource
            // id.
            this.titleView.setText(viewModelActionTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        app.myday.ActivityCardViewModel viewModel = mViewModel;
        // Source ids outside 1 to 3 are ignored, and every action is skipped when no view model is
        // bound.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.openActivity();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.skipActivity();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.editActivity();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
