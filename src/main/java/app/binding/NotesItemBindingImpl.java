/*
 * Binds a NotesItemViewModel to the notes_item views and routes their clicks back to it. State
 * lives in mDirtyFlags: bit 0x1 marks a change in the observed title field, 0x2 a new model, and
 * 0x4 a full invalidation. Setters and observers set these bits under the object lock and request
 * a rebind. executeBindings then takes and clears all the bits in one locked step and updates only
 * the views those bits affect. Five ClickListeners carry ids 1 to 5, which onClick maps to the
 * model's handlers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrebex.core.data.database.Icon;
import com.garrebex.core.views.TiimoIconViewKt;

import adapters.ColorStateListHelper;
import adapters.TextBindingAdapters;
import callback.ClickListener;

public class NotesItemBindingImpl extends NotesItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners, named by their source id
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public NotesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views from root into an array, and the private constructor below
        // consumes indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the title ObservableField, registered as
        // local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.garrebex.core.views.TiimoIconView) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.backgroundView.setTag(null);
        this.titleView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it also replaces the all-ones initial value.
                // 0x4 alone still triggers every branch of executeBindings, because each mask
                // there includes it.
                mDirtyFlags = 0x4L;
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
        // 36 is the id routed to setViewModel. Any other id returns false, so callers know this
        // layout has no such variable.
        if (36 == variableId) {
            setViewModel((app.notes.NotesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField reports when set. Marking 0x1 and returning
            // true makes the base class schedule a rebind that touches only the title.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.notes.NotesItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read color, icon, tint and title, but it does not
            // reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during binding set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColor = 0;
        Icon viewModelIcon = null;
        int viewModelIconTint = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        app.notes.NotesItemViewModel viewModel = mViewModel;

        // 0x7 matches any bit. For example, a title-only change (0x1) skips the color block below
        // but still re-reads and re-registers the title.
        if ((dirtyFlags & 0x7L) != 0) {

                // Color, icon and tint are read only for a new model or a full invalidation. With
                // a null model they stay 0 and null.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read ViewModel.color, ViewModel.icon and ViewModel.iconTint
                    viewModelColor = viewModel.getColor();
                    viewModelIcon = viewModel.getIcon();
                    viewModelIconTint = viewModel.getIconTint();
                }

                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Moves the title observer to the current field. A null field, as with a null
                // model, drops the previous registration.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Listeners are attached only on full invalidation, since onClick reads mViewModel at
        // click time and needs no rebinding when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frameLayout.setOnClickListener(mCallback4);
            this.titleView.setOnClickListener(mCallback2);
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback5);
            this.typeIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setBackgroundTintList needs API 21, so on older builds the background tint is left
            // untouched.
            if (getBuildSdkInt() >= 21) {
                this.backgroundView.setBackgroundTintList(ColorStateListHelper.fromColor(viewModelColor));
            }
            TiimoIconViewKt.bindIcon(this.typeIcon, viewModelIcon, viewModelIconTint);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapters.setText(this.titleView, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        app.notes.NotesItemViewModel viewModel = mViewModel;
        // sourceId is the id given to each ClickListener: 1 left icon, 2 title, 3 type icon, 4
        // frame, 5 right icon. With no model set, clicks do nothing.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.onLeftIconClicked();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.onTitleClicked();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.onTypeIconClicked();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.onFrameClicked();
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.onRightIconClicked();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
