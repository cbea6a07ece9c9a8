/*
 * Binds one testimonial item layout and exposes its avatar image and name text. Callers inflate it
 * with one of the two inflate methods, then call setHandler to give the layout a
 * TestimonialHandler. A concrete subclass implements that abstract setter.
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

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferTimeLineFragment;

public abstract class TestimonialItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    /**
     * The handler that the item layout's expressions read. It is null until setHandler supplies
     * one.
     */
    @Bindable
    protected SubscriptionOfferTimeLineFragment.TestimonialHandler handler;

    protected TestimonialItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarView
            , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @NonNull
    public static TestimonialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and then dropped, so this overload always forwards
        // null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TestimonialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_testimonial under the given root. When attachToRoot is true, the new views
        // are added to that root, and the result is cast to this binding.
        return (TestimonialItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_testimonial, root, attachToRoot, bindingComponent);
    }

    public abstract void setHandler(@Nullable SubscriptionOfferTimeLineFragment.TestimonialHandler handler);
}
