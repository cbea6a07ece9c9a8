/*
 * Abstract data-binding holder for the circle layout. It keeps the divider, the two icons and the
 * container view as final fields, each set once by the constructor. The static bind methods attach
 * it to a root view that has already been inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.R;

public abstract class CircleBinding extends ViewDataBinding {

    public final View dividerView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout container;

    protected CircleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , ImageView leftIcon
        , ImageView rightIcon
        , ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
    }

    public static CircleBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }
    /**
     * Binds through R.layout.circle and casts the result, so root must come from that layout. The
     * one-argument form passes a null component.
     */
    public static CircleBinding bind(View root, Object bindingComponent) {
        return (CircleBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.circle);
    }
}
