/*
 * Abstract data-binding holder for the premade-activity header item. It exposes the title text
 * view and stores an ActivityTypeItem view model, which subclasses must accept through
 * setViewModel. Static inflate methods create it from the header layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem;

public abstract class PremadeActivityHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    protected PremadeActivityItem.ActivityTypeItem viewModel;

    protected PremadeActivityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(PremadeActivityItem.ActivityTypeItem viewModel);

    /**
     * Returns the viewModel field as it is, so the result stays null until a subclass assigns the
     * field.
     */
    public PremadeActivityItem.ActivityTypeItem getViewModel() {
        return viewModel;
    }

    public static PremadeActivityHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates item_premade_activity_header and casts the result to this type. As with
     * LayoutInflater, attachToRoot decides whether the new view is added to root.
     */
    public static PremadeActivityHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PremadeActivityHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_premade_activity_header, root, attachToRoot, bindingComponent);
    }
}
