package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.core.util.BindingAdaptersKt;

import androidx.paging.LoadState;

/**
 * Shows a progress bar or an error message from a paging LoadState. Bits: 0x1 loadState, 0x2 full
 * invalidation. There are no observable slots, so onFieldChange never marks anything dirty.
 */
public class LibraryLoadStateBindingImpl extends LibraryLoadStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_IDS = null;
    }

    // field containing flags that indicate what bindings need to be refreshed
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView messageView;

    public LibraryLoadStateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private LibraryLoadStateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        // Zero local fields, because loadState is a plain value that refreshes only through
        // setLoadState.
        super(bindingComponent, root,
                0);
        // Slots from mapBindings: 0 is the root, 1 the progress bar, 2 the message.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        // invalidate flags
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
    public void setLoadState(@Nullable LoadState loadState) {
        this.loadState = loadState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        LoadState loadState;
        long dirtyFlags;
        boolean loadStateErrorMessageJavaLangObjectNull = false;
        boolean loadStateJavaLangObjectNull = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        loadState = this.loadState;


        if ((dirtyFlags & 0x3L) != 0) {


            // instanceof is false for null, so a null or any other state hides both views. Only
            // Loading shows the progress bar, and only Error shows the
            // message.
            loadStateErrorMessageJavaLangObjectNull = loadState instanceof LoadState.Error;
            loadStateJavaLangObjectNull = loadState instanceof LoadState.Loading;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindIsVisible(this.progressBar, loadStateJavaLangObjectNull);
            BindingAdaptersKt.bindIsVisible(this.messageView, loadStateErrorMessageJavaLangObjectNull);
        }
    }

}
