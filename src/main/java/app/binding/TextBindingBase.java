/*
 * Minimal ViewDataBinding base that adds a protected text field for subclasses; its constructor
 * only forwards to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding{
    protected CharSequence text;

    protected TextBindingBase(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
