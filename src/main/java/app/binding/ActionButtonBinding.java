/*
 * Abstract data-binding holder for a layout with a single button, exposing that button and a
 * protected ActionAdapter model that a concrete subclass receives through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import app.activitylist.ActionAdapter;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final Button actionButton;
    protected ActionAdapter model;

    protected ActionButtonBinding(final Object o, final View view, final int n, final Button actionButton) {
        super(o, view, n);
        this.actionButton = actionButton;
    }

    public abstract void setModel(final ActionAdapter p0);
}
