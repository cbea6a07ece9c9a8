/*
 * Wraps the icon item layout as a view binding: inflate builds the view tree and passes it to
 * bind, which finds the delete frame and the image by ID and throws, naming the missing view, if
 * either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrebex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class IconItemBinding {
    public final ConstraintLayout containerLayout;
    public final FrameLayout deleteIcon;
    public final ImageView icon;
    private final ConstraintLayout rootView;

    private IconItemBinding(ConstraintLayout rootView, FrameLayout deleteIcon, ImageView icon, ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.icon = icon;
        this.containerLayout = containerLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IconItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here and the view is never attached at this
        // point, so the returned root is the item itself; a null parent with attachToParent true
        // makes addView throw.
        View root = inflater.inflate(R.layout.icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconItemBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names the first missing view: with
        // deleteicon found but the icon absent, id already holds the icon ID when the throw runs.
        int id = R.id.deleteicon;
        FrameLayout deleteicon = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.deleteicon);
        if (deleteicon != null) {
            // The icon ID comes from another package's R class, not from this app's R.
            id = com.appsflyer.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.icon);
            if (icon != null) {
                // The root must be a ConstraintLayout or this cast throws; the same object is
                // stored as both rootView and containerLayout.
                ConstraintLayout container = (ConstraintLayout) rootView;
                return new IconItemBinding(container, deleteicon, icon, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
