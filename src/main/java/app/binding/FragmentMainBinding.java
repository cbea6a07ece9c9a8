/*
 * Binds the fragment_main layout, exposing its bottom navigation and fragment container views as
 * final fields. The static bind methods attach a binding to an already inflated root view, and
 * setViewModel supplies the ThemeViewModel for the layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ThemeViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {

    protected ThemeViewModel viewModel;

    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView fragmentContainer;

    /**
     * Receives the child views already located in the root and passes the component, root and
     * local field count on to the ViewDataBinding base unchanged.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }
    public static FragmentMainBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so callers who have no binding component can use the
        // one-argument form.
        return bind(root, null);
    }
    public static FragmentMainBinding bind(View root, Object component) {
        // Resolves the binding by the fragment_main layout id and casts it to this type.
        return (FragmentMainBinding)bind(component, root, R.layout.fragment_main);
    }
    public abstract void setViewModel(ThemeViewModel ViewModel);

}
