/*
 * Declares the binding for the dialog_edit_recurrent_confirm layout. It holds the two image views
 * and the icon view, stores three bound variables, and offers inflate and bind entry points. The
 * variable setters are abstract. DialogEditRecurrentConfirmBindingImpl in this document implements
 * them: it records which inputs changed and schedules a rebind. The getters here just return the
 * last value stored.
 */
package com.garrebex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.core.R;
import com.garrebex.core.viewmodel.ThemeViewModel;
import com.garrebex.core.viewmodel.activityform.ActivityFormViewModel;
import com.garrebex.core.views.EditRecurrenceConfirmActionLauncher;
import com.garrebex.core.views.TiimoIconView;

public abstract class DialogEditRecurrentConfirmBinding extends ViewDataBinding {
    protected EditRecurrenceConfirmActionLauncher mActionLauncher;
    protected ThemeViewModel mThemeVM;
    protected ActivityFormViewModel mViewModel;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final TiimoIconView tiimoIconView2;
    /**
     * Receives views that the subclass has already found in the inflated layout. _localFieldCount
     * is the number of observable values the subclass watches: two, the icon and color LiveData.
     */
    protected DialogEditRecurrentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, ImageView imageView2, TiimoIconView tiimoIconView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.tiimoIconView2 = tiimoIconView2;
    }
    public abstract void setActionLauncher(EditRecurrenceConfirmActionLauncher actionLauncher);

    public EditRecurrenceConfirmActionLauncher getActionLauncher() {
        return mActionLauncher;
    }

    public abstract void setThemeVM(ThemeViewModel themeVM);

    public ThemeViewModel getThemeVM() {
        return mThemeVM;
    }

    public abstract void setViewModel(ActivityFormViewModel viewModel);

    public ActivityFormViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with DataBindingUtil's default binding component. When attachToRoot is true the
     * layout is added to root; otherwise root only supplies layout parameters.
     */
    public static DialogEditRecurrentConfirmBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditRecurrentConfirmBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogEditRecurrentConfirmBinding>inflateInternal(inflater, R.layout.dialog_edit_recurrent_confirm, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static DialogEditRecurrentConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditRecurrentConfirmBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<DialogEditRecurrentConfirmBinding>inflateInternal(inflater, R.layout.dialog_edit_recurrent_confirm, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from dialog_edit_recurrent_confirm instead of
     * inflating a new one.
     */
    public static DialogEditRecurrentConfirmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditRecurrentConfirmBinding bind(View view,
            Object component) {
        return (DialogEditRecurrentConfirmBinding)bind(component, view, R.layout.dialog_edit_recurrent_confirm);
    }
}
