/*
 * Wraps an inflated category row layout, exposing its title text, drop-down arrow image and nested
 * icon list as typed fields. Callers get an instance either from inflate, which inflates the
 * layout and then delegates to bind, or from bind directly on an existing view. The bind step
 * looks up each required child and fails with a named error if any is absent, so a returned
 * binding always has non-null child fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.androidapp.R;
import androidx.viewbinding.ViewBindings;

public final class IconCategoryItemBinding {
    private final ConstraintLayout rootView;

    public final TextView categoryTitle;

    public final ImageView dropDownArrow;

    public final RecyclerView icons;

    public final ConstraintLayout container;

    private IconCategoryItemBinding(ConstraintLayout rootView, TextView categoryTitle,
                                    ImageView dropDownArrow, RecyclerView icons, ConstraintLayout container) {
        this.rootView = rootView;
        this.categoryTitle = categoryTitle;
        this.dropDownArrow = dropDownArrow;
        this.icons = icons;
        this.container = container;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with attachment off and then adds the view to the parent by hand, so that bind
     * receives the inflated row itself rather than the parent that an attaching inflate returns.
     */
    public static IconCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets each failed lookup jump to one shared error path; id is updated
     * before every lookup, so the error reports the first child that was missing.
     */
    public static IconCategoryItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.categoryTitle;
            TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.dropDownArrow;
            ImageView dropDownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrow == null) {
                break missingId;
            }

            id = R.id.icons;
            RecyclerView icons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (icons == null) {
                break missingId;
            }

            // Same object as the root, only cast again; a root that is not a ConstraintLayout
            // fails here with a cast error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new IconCategoryItemBinding((ConstraintLayout) rootView, categoryTitle,
                    dropDownArrow, icons, container);
        }
        // Converts the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
