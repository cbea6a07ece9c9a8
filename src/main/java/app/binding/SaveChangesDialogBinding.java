/*
 * Declares the abstract data binding for the save-changes dialog: it exposes the message text and
 * close icon and keeps protected slots for three bound view models. inflate goes through
 * inflateInternal, which has ViewDataBinding inflate the dialog layout and casts the result to
 * this type. Subclasses provide the constructor arguments and the three setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel;
import com.garrebex.core.views.TiimoIconView;

import app.ui.checklist.DialogViewModel;

public abstract class SaveChangesDialogBinding extends ViewDataBinding {
    public final TiimoIconView closeIcon;
    public final TextView messageText;
    protected BaseActivityFormViewModel mActivityFormModel;
    protected DialogViewModel mDialogViewModel;
    protected ThemeViewModel mThemeViewModel;

    public static SaveChangesDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null binding component, so the library's default handling applies.
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static SaveChangesDialogBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if dialog_save_changes is a data-binding layout whose generated
        // binding extends this class; otherwise it throws ClassCastException.
        return (SaveChangesDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_save_changes, root, attachToRoot, component);
    }

    public abstract void setActivityFormModel(BaseActivityFormViewModel vm);

    public abstract void setDialogViewModel(DialogViewModel vm);

    public abstract void setThemeViewModel(ThemeViewModel vm);

    /**
     * The message text view comes before the close icon in the parameter list; i2 is the
     * observable field count forwarded to ViewDataBinding.
     */
    protected SaveChangesDialogBinding(Object obj, View view, int i2, TextView textView, TiimoIconView closeIconView) {
        super(obj, view, i2);
        this.messageText = textView;
        this.closeIcon = closeIconView;
    }
}
