/*
 * Declares the abstract data-binding base for a list section: it holds the section's header,
 * footer, check, icon and text views, plus a RecyclerView, as public final fields set once by the
 * constructor, and two protected slots for the bound variables. Subclasses supply the view
 * references in constructor order and implement the two setters that bind a ChecklistAdapter and
 * an ActivityCardViewModel. The fields have no setters, so which views a subclass passes,
 * including null ones, is fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.garrebex.core.views.TiimoIconView;

import app.myday.ActivityCardViewModel;
import subscription.ChecklistAdapter;

public abstract class ListSectionBinding extends ViewDataBinding {
    /**
     * Every view field is assigned exactly once in the constructor, so callers can read these
     * references directly without null checks beyond what the subclass passed in.
     */
    public final MaterialButton actionButton;
    public final ImageView badgeIcon;
    public final MaterialCheckBox checkBox;
    public final LinearLayout checkContainer;
    public final ImageView checkIcon;
    public final TextView count;
    public final LinearLayout containerLayout;
    public final ConstraintLayout constraintContainer;
    public final LinearLayout contentLayout;
    public final View divider;
    public final TextView duration;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final ImageView leadingIcon;
    public final CheckBox legacyCheckBox;
    public final RecyclerView recyclerView;
    public final TextView subtitle;
    public final TextView time;
    public final TextView title;
    public final TiimoIconView titleIcon;
    public final ImageView trailingIcon;
    /**
     * Holds an ActivityCardViewModel under the presenter name; its type matches the parameter of
     * setPresenter.
     */
    protected ActivityCardViewModel mPresenter;
    /**
     * Holds a ChecklistAdapter under the view-model name; its type matches the parameter of
     * setViewModel.
     */
    protected ChecklistAdapter mViewModel;

    /**
     * Arguments are positional and in a different order from the field declarations, so subclasses
     * must pass views in exactly this sequence. Some parameters are stored under other names:
     * checkListTitle becomes title, legacyImage becomes trailingIcon and icon becomes
     * titleIcon.
     */
    protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLayout, MaterialButton actionButton, TextView checkListTitle,
            LinearLayout contentLayout, TextView duration, ImageView checkIcon,
            ConstraintLayout constraintContainer, ImageView badgeIcon, ImageView legacyImage,
            RecyclerView recyclerView, TextView count, LinearLayout headerLayout,
            LinearLayout footerLayout, MaterialCheckBox checkBox, LinearLayout checkContainer,
            ImageView leadingIcon, CheckBox legacyCheckBox, TextView time, TiimoIconView icon,
            TextView subtitle, View divider) {
        // ViewDataBinding must be initialised before any field is stored; _localFieldCount tells
        // it how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        // The checklist title view is exposed as title.
        this.title = checkListTitle;
        this.contentLayout = contentLayout;
        this.duration = duration;
        this.checkIcon = checkIcon;
        this.constraintContainer = constraintContainer;
        this.badgeIcon = badgeIcon;
        // The legacyImage view is exposed as trailingIcon, not as a separately named field.
        this.trailingIcon = legacyImage;
        this.recyclerView = recyclerView;
        this.count = count;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.checkBox = checkBox;
        this.checkContainer = checkContainer;
        this.leadingIcon = leadingIcon;
        this.legacyCheckBox = legacyCheckBox;
        this.time = time;
        // The TiimoIconView parameter named icon is exposed as titleIcon.
        this.titleIcon = icon;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    /**
     * Binds the checklist adapter variable; implementations define when the views refresh.
     */
    public abstract void setViewModel(ChecklistAdapter vm);

    /**
     * Binds the presenter variable; it takes an ActivityCardViewModel despite its name.
     */
    public abstract void setPresenter(ActivityCardViewModel presenter);
}
