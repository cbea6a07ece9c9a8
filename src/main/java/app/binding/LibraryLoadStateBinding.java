/*
 * Types the binding for the library_load_state layout, whose only input is a paging LoadState;
 * callers get an instance from inflate, and the concrete subclass applies each state passed to
 * setLoadState.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;

import androidx.paging.LoadState;

/**
 * Abstract base for library_load_state. It has no view fields, only the LoadState variable set
 * through setLoadState.
 */
public abstract class LibraryLoadStateBinding extends ViewDataBinding {
    /**
     * Null until a state is assigned, since the constructor does not set it.
     */
    protected LoadState loadState;
    protected LibraryLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLoadState(LoadState LoadState);

    public static LibraryLoadStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static LibraryLoadStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only when the layout's binding class extends this type; otherwise it
        // throws ClassCastException.
        return (LibraryLoadStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.library_load_state, root, attachToRoot, _bindingComponent);
    }

}
