/*
 * Binds a SubscriptionOfferViewModel to a bottom bar with two MaterialButtons. The view model can
 * be set directly or through setVariable with the viewModel id; setting it marks bit 0x1 dirty. No
 * view shows its data; it is read only when a button is clicked. The first button calls
 * restorePurchases and the second calls onTermsClick. executeBindings attaches both click
 * listeners and underlines the second button's text only when the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel;
import com.garrebex.core.util.BindingAdaptersKt;

import callback.ClickListener;

public class SubscriptionOfferBottomBindingImpl extends SubscriptionOfferBottomBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialButton mboundView1;
    @NonNull
    private final MaterialButton mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public SubscriptionOfferBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps three views: the root linear layout at slot 0 and the two buttons at 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubscriptionOfferBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id changes nothing and returns false, so
        // the caller knows this layout has no such variable.
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((SubscriptionOfferViewModel) variable);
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
    public void setViewModel(@Nullable SubscriptionOfferViewModel ViewModel) {
        // No observable registration is made, so changes inside the view model do not trigger a
        // rebind here; onFieldChange always returns false.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each branch reads the field once into a local, so a single null check covers the
                // call; a click before a view model is set does nothing.
                SubscriptionOfferViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.restorePurchases();
                }
                break;
            }
            case 2: {
                SubscriptionOfferViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermsClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // listeners are only attached on the first full binding
        if ((dirtyFlags & 0x2L) != 0) {
            // With only bit 0x1 set, for example after setViewModel, this block is skipped,
            // because nothing on screen depends on the view model.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            BindingAdaptersKt.bindTextViewUnderline(this.mboundView2, true);
        }
    }
    // dirty flag: bit 0 = viewModel, bit 1 = full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
