/*
 * Abstract data-binding base with no bound views that holds a label string and an enabled flag for
 * subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextFlagBinding extends ViewDataBinding {

    protected String mLabel;
    protected boolean mEnabled;

    protected TextFlagBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
