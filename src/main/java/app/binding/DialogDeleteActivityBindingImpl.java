/*
 * Binds a bottom-sheet dialog that shows an activity's title and icon above three action rows. Two
 * variables feed it: a BottomSheetHost that receives the row clicks and an activity object whose
 * title and icon are displayed. Setting the activity raises bit 1, after which executeBindings
 * formats the title through a string resource and binds the icon. The three rows get click
 * listeners only on a full invalidation (bit 2). Clicks reach onClick by listener id and are
 * forwarded to the host, which is read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.views.TiimoIconView;
import com.garrebex.core.views.TiimoIconViewKt;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import app.myday.BottomSheetHost;

public class DialogDeleteActivityBindingImpl extends DeleteActivityDialogBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes =
                null;
        viewsWithIds = new SparseIntArray();
        // These three views are found by id and placed in slots 6 to 8 of the mapped array, while
        // slots 0 to 5 come from the layout's binding tags.
        viewsWithIds.put(com.garrebex.androidapp.R.id.imageView12, 6);
        viewsWithIds.put(com.garrebex.androidapp.R.id.textView65, 7);
        viewsWithIds.put(com.garrebex.androidapp.R.id.textView66, 8);
    }
    /**
     * Bit 0 means the host was set, bit 1 the activity, and bit 2 a full invalidation. Starting at
     * -1 marks every bit pending until the constructor's invalidateAll narrows the value to bit 2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout editLayout;
    private final LinearLayout duplicateLayout;
    private final LinearLayout deleteLayout;
    // listeners
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;

    public DialogDeleteActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private DialogDeleteActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TiimoIconView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editLayout = (LinearLayout) bindings[3];
        this.editLayout.setTag(null);
        this.duplicateLayout = (LinearLayout) bindings[4];
        this.duplicateLayout.setTag(null);
        this.deleteLayout = (LinearLayout) bindings[5];
        this.deleteLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new ClickListener(this, 2);
        callback3 = new ClickListener(this, 3);
        callback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted and any other id reports false. A non-null value
        // that is not a BottomSheetHost fails the cast.
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((BottomSheetHost) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(BottomSheetHost ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0, because clicks read the host directly. The bit
            // only keeps hasPendingBindings true until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setActivity(TiimoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 1 falls inside the 0x6 mask, so the next pass re-reads the title and rebinds the
            // icon.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View view) {
        // Ids map to host calls as follows: 1 onDeleteActivitySeries, 2 onDeleteThisInstance and 3
        // onDeleteThisAndFutureInstances. Each case reads the host once and does nothing when it
        // is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BottomSheetHost viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteThisInstance();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BottomSheetHost viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteThisAndFutureInstances();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BottomSheetHost viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteActivitySeries();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String activityTitle = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TiimoActivity activity = this.activity;
        // The mask 0x6 joins the activity bit and the full-invalidation bit, so the title and icon
        // refresh on either. After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, which is
        // nonzero.
        long changedFlags = 0x6L & dirtyFlags;

        if (changedFlags != 0L) {
                // A null activity leaves the raw title null, and that null is still passed into
                // the format string below.
                if (activity != null) {
                    // read activity.title
                    activityTitle = activity.getTitle();
                }
                // The raw title is replaced by the formatted text, built from the title view's
                // resources.
                activityTitle = titleView.getResources().getString(com.garrebex.core.R.string.Delete__0025_0040, activityTitle);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The rows get fixed ids that onClick dispatches on: the edit row id 1, the duplicate
            // row id 2 and the delete row id 3.
            this.editLayout.setOnClickListener(callback1);
            this.duplicateLayout.setOnClickListener(callback2);
            this.deleteLayout.setOnClickListener(callback3);
        }
        if (changedFlags != 0L) {
            TextBindingAdapters.setText(this.titleView, activityTitle);
            // The icon view receives the activity object itself, which may be null.
            TiimoIconViewKt.bindTiimoActivity(this.iconView, activity);
        }
    }
}
