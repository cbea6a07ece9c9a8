/*
 * Holds the views and bindable variables for the dialog that confirms an edit to a recurring item.
 * The close, confirm and title icon views are kept as final fields. Three bindable variables
 * (theme model, activity form model and form listener) are stored by a concrete subclass through
 * the abstract setters. Both inflate overloads end in ViewDataBinding.inflateInternal with layout
 * dialog_edit_recurrent_confirm and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.myday.ActivityFormListener;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel;
import com.garrebex.core.views.TiimoIconView;

public abstract class EditRecurrentConfirmDialogBinding extends ViewDataBinding {


    @Bindable
    protected ThemeViewModel themeViewModel;
    @Bindable
    protected BaseActivityFormViewModel activityFormModel;
    @Bindable
    protected ActivityFormListener recurrentState;
    public final ImageView closeIcon;
    public final ImageView confirmIcon;
    public final TiimoIconView titleIcon;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and the three
     * views are stored so callers can reach them without further lookups.
     */
    protected EditRecurrentConfirmDialogBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView closeIcon, ImageView confirmIcon,
                                                TiimoIconView titleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.confirmIcon = confirmIcon;
        this.titleIcon = titleIcon;
    }

    public abstract void setTheme(@Nullable ThemeViewModel themeViewModel);

    public abstract void setActivityFormModel(
            @Nullable BaseActivityFormViewModel activityFormModel);

    public abstract void setRecurrentState(
            @Nullable ActivityFormListener recurrentState);

    public static EditRecurrentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static EditRecurrentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type
        // for this layout. Parent and attach flag are passed through as given.
        return (EditRecurrentConfirmDialogBinding) inflateInternal(inflater,
                R.layout.dialog_edit_recurrent_confirm, root, attachToRoot, bindingComponent);
    }

}
