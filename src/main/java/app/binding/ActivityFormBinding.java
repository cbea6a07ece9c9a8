/*
 * Data-binding holder for the activity form layout. It exposes the layout's buttons, text fields,
 * icons, dividers, checklist list and scroll container as final fields, and keeps four bindable
 * variables in protected fields: the checklist adapter, theme colour, item touch helper and form
 * view model. Callers get an instance from inflate, which builds the activity_form layout through
 * data binding and returns the concrete binding cast to this type. They then supply the four
 * variables through the abstract setters, whose bodies come from a concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrebex.androidapp.R;
import com.garrebex.core.views.TiimoIconView;
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel;
import app.ui.checklist.ChecklistAdapter;

public abstract class ActivityFormBinding extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final EditText titleEdit;
    public final EditText notesEdit;
    public final TextView dateText;
    public final FrameLayout colorContainer;
    public final View dividerView;
    public final RecyclerView itemList;
    public final MaterialButton addButton;
    public final View topDivider;
    public final View bottomDivider;
    public final MaterialButton deleteButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ConstraintLayout formRoot;
    public final ImageView iconThree;
    public final MaterialButton cancelButton;
    public final NestedScrollView scrollContainer;
    public final TextView emptyText;
    public final TiimoIconView infoIcon;
    public final MaterialButton confirmButton;
    /**
     * Java leaves these fields null, and themeColor at 0, until something assigns them, so any
     * code that reads them before the setters run sees those defaults.
     */
    protected ChecklistAdapter adapter;
    protected int themeColor;
    protected androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    protected BaseActivityFormViewModel viewModel;

    /**
     * Takes each child view already located by the caller and stores it unchanged; the first three
     * arguments go straight to the ViewDataBinding constructor.
     */
    protected ActivityFormBinding(final Object o, final View view, final int n, final MaterialButton saveButton, final EditText titleEdit, final EditText notesEdit, final TextView dateText, final FrameLayout colorContainer, final View dividerView, final RecyclerView itemList, final MaterialButton addButton, final View topDivider, final View bottomDivider, final MaterialButton deleteButton, final ImageView iconOne, final ImageView iconTwo, final ConstraintLayout formRoot, final ImageView iconThree, final MaterialButton cancelButton, final NestedScrollView scrollContainer, final TextView emptyText, final TiimoIconView infoIcon, final MaterialButton confirmButton) {
        super(o, view, n);
        this.saveButton = saveButton;
        this.titleEdit = titleEdit;
        this.notesEdit = notesEdit;
        this.dateText = dateText;
        this.colorContainer = colorContainer;
        this.dividerView = dividerView;
        this.itemList = itemList;
        this.addButton = addButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.deleteButton = deleteButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.formRoot = formRoot;
        this.iconThree = iconThree;
        this.cancelButton = cancelButton;
        this.scrollContainer = scrollContainer;
        this.emptyText = emptyText;
        this.infoIcon = infoIcon;
        this.confirmButton = confirmButton;
    }

    /**
     * Overload without a binding component, which delegates to the four-argument inflate with a
     * null component; passing true for the boolean attaches the inflated root to viewGroup.
     */
    public static ActivityFormBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }

    public static ActivityFormBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // ViewDataBinding.inflateInternal inflates the layout through data binding and returns the
        // binding generated for it. The cast assumes that binding extends this class and throws
        // ClassCastException if it does not.
        return (ActivityFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_form, viewGroup, b, o);
    }

    /**
     * This setter and the three below are abstract, so their bodies come from a concrete subclass.
     */
    public abstract void setAdapter(final ChecklistAdapter adapter);

    public abstract void setItemTouchHelper(final androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper);

    public abstract void setViewModel(final BaseActivityFormViewModel viewModel);

    public abstract void setThemeColor(final int themeColor);
}
