/*
 * Holds typed references to the views of the delete-activity dialog layout, plus the activity and
 * host objects that the layout's expressions read. Callers get an instance from an inflate method,
 * then pass data in with setActivity and setViewModel. A concrete subclass implements those
 * abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.myday.BottomSheetHost;
import com.garrebex.androidapp.R;
import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.views.TiimoIconView;

public abstract class DeleteActivityDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TiimoIconView iconView;
    /**
     * The activity the dialog describes. It is null until setActivity supplies one, and the layout
     * reads it for its texts and icon.
     */
    @Bindable
    protected TiimoActivity activity;
    @Bindable
    protected BottomSheetHost viewModel;

    protected DeleteActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , TextView titleView
            , TextView subtitleView
            , TextView dateView
            , TiimoIconView iconView
    ) {
        // The superclass stores the binding component, the root view and the count of observed
        // local fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.iconView = iconView;
    }

    @NonNull
    public static DeleteActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and the call always forwards null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DeleteActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_delete_tiimoactivity and casts the library's binding for it. The root
        // and attachToRoot arguments behave as in LayoutInflater.inflate.
        return (DeleteActivityDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_tiimoactivity, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable BottomSheetHost viewModel);

    public abstract void setActivity(@Nullable TiimoActivity activity);
}
