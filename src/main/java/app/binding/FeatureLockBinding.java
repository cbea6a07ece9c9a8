/*
 * View-binding holder for a lock overlay layout: bind finds the lock icon and a second image under
 * a FrameLayout root, and throws NullPointerException naming the absent id if either one is
 * missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrebex.androidapp.R;

public final class FeatureLockBinding {

    private final FrameLayout rootView;
    public final ImageView lockIcon;
    public final FrameLayout contentFrame;
    public final ImageView iconView;

    private FeatureLockBinding(final FrameLayout rootView, final ImageView lockIcon, final FrameLayout contentFrame, final ImageView iconView) {
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
    }

    public static FeatureLockBinding bind(final View view) {
        // Tracks the id of the view currently being looked up for the error message.
        int missingId = R.id.featureLock;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.featureLock);
        if (imageView != null) {
            // The root is cast before the second lookup and is then passed twice, so it serves as
            // both the root view and contentFrame.
            final FrameLayout frameLayout = (FrameLayout) view;
            final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView13);
            if (imageView3 != null) {
                return new FeatureLockBinding(frameLayout, imageView, frameLayout, imageView3);
            }
            // missingId changes only after the second lookup fails. A missing featureLock
            // therefore keeps the initial id in the message, and a missing imageView13 reports
            // imageView13.
            missingId = R.id.imageView13;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
