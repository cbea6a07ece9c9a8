/*
 * Binds a testimonial card to a TestimonialHandler: an avatar image with its horizontal bias, a
 * quote from a string resource, and a name line. The name line is built by formatting the
 * handler's title string into the quote_format template. setHandler and invalidateAll set dirty
 * bits (0x1 new handler, 0x2 full refresh) and request a rebind. When any bit is set,
 * executeBindings clears the bits under the lock, reads every handler value in one pass and writes
 * all four view properties together. The root and quote views are held here, while the avatar and
 * name views come from the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferTimeLineFragment;
import com.garrebex.core.R;
import com.garrebex.core.util.BindingAdaptersKt;

import adapters.TextBindingAdapters;

public class ItemTestimonialBindingImpl extends TestimonialItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes =
                null;
        viewsWithIds = null;
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView quoteView;

    public ItemTestimonialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the avatar, 2 the name TextView and 3 the quote
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ItemTestimonialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quoteView = (TextView) bindings[3];
        this.quoteView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing, so any pending 0x1 is absorbed into the full
                // refresh.
                dirtyFlags = 0x2L;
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
        // BR holds no id for this layout's variables, so no id is taken.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(SubscriptionOfferTimeLineFragment.TestimonialHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // ORs 0x1 so a pending full refresh survives; notifyPropertyChanged then tells
            // listeners on this binding that the handler changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionOfferTimeLineFragment.TestimonialHandler handler = this.handler;
        // Both bits fall in 0x3, so any change re-reads every handler value. For example, after
        // setHandler alone the flags are 0x1, and 0x1 & 0x3 = 1 triggers the full read and write.
        long changedFlags = dirtyFlags & 0x3L;
        int handlerImage = 0;
        int handlerTextRes;
        float handlerImagePosition;
        String nameText;

        if (changedFlags != 0L) {
            int handlerTitleRes = 0;
            // Without a handler the image, text and title ids stay 0 and the bias is 0.0.
            if (handler != null) {
                // read handler.textRes
                handlerTextRes = handler.getTextRes();
                // read handler.imagePosition
                handlerImagePosition = handler.getImagePosition();
                // read handler.image
                handlerImage = handler.getImage();
                // read handler.titleRes
                handlerTitleRes = handler.getTitleRes();
            } else {
                handlerImagePosition = 0.0F;
                handlerTextRes = 0;
            }
            // The title text is looked up through the root view's context and used as the single
            // argument for quote_format, which is resolved through nameView's resources.
            Object[] formatArgs = {getRoot().getContext().getString(handlerTitleRes)};
            nameText = nameView.getResources().getString(R.string.quote_format, formatArgs);
        } else {
            // These defaults are never written to views, since the write block below checks the
            // same condition.
            nameText = null;
            handlerImagePosition = 0.0F;
            handlerTextRes = 0;
        }
        if (changedFlags != 0L) {
            BindingAdaptersKt.setImageViewDrawableFromInt(this.avatarView, handlerImage);
            BindingAdaptersKt.setHorizontalBias(this.avatarView, handlerImagePosition);
            // setText with an int treats the value as a string resource id, not as text.
            this.quoteView.setText(handlerTextRes);
            TextBindingAdapters.setText(this.nameView, nameText);
        }
    }
}
