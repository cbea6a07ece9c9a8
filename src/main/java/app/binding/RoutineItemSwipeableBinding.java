/*
 * Types the binding for the routine_item_swipeable layout: a SwipeHorizontalMenuLayout plus two
 * nested bindings exposed as final fields, and two variables, a RoutineViewModel delegate and an
 * ActivityPreviewAdapter swipe listener, which the concrete subclass receives through the abstract
 * setters. Instances come from the inflate overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import app.activitylist.ActivityPreviewAdapter;
import app.activitylist.RoutineViewModel;

public abstract class RoutineItemSwipeableBinding extends ViewDataBinding {
    public final SwipeHorizontalMenuLayout swipeMenuLayout;
    /**
     * Both variables start null because the constructor does not assign them.
     */
    protected RoutineViewModel delegate;
    protected ActivityPreviewAdapter swipeListener;
    protected RoutineItemSwipeableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimelineCardBinding deleteButton, ActionButtonBinding contentLayout,
                SwipeHorizontalMenuLayout swipeMenuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The nested bindings are declared further down but, being final, must each be assigned
        // exactly once here.
        this.deleteButton = deleteButton;
        this.contentLayout = contentLayout;
        this.swipeMenuLayout = swipeMenuLayout;
    }
    public abstract void setSwipeListener(ActivityPreviewAdapter SwipeListener);
    public abstract void setDelegate(RoutineViewModel Delegate);

    public final TimelineCardBinding deleteButton;
    public final ActionButtonBinding contentLayout;

    public static RoutineItemSwipeableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The fetched default component is not used; null is passed on as the binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static RoutineItemSwipeableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (RoutineItemSwipeableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.routine_item_swipeable, root, attachToRoot, _bindingComponent);
    }

}
