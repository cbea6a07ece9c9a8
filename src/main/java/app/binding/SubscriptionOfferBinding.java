/*
 * Wraps an already inflated subscription offer screen and exposes its price texts, subscribe and
 * trial buttons, benefit rows, testimonial pager, close icon and header and footer texts.
 * Instances come from bind, which attaches to an existing view instead of inflating a new one.
 * Data flows in through setViewModel, setFragmentHandler and setOffer, and a concrete subclass
 * implements those abstract setters. The three benefit rows are separate bindings for an included
 * layout, so their inner views are reached through them rather than through this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferTimeLineFragment;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel;
import paywall.PaywallItemAdapter;

public abstract class SubscriptionOfferBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final FrameLayout cardLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView periodView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final MaterialButton subscribeButton;
    /**
     * The first of three child bindings of the same type. Each one wraps its own copy of the
     * included row layout, so benefitOne, benefitTwo and benefitThree each hold a different set of
     * views.
     */
    @NonNull
    public final TitledRowBinding benefitOne;
    @NonNull
    public final TitledRowBinding benefitTwo;
    @NonNull
    public final TitledRowBinding benefitThree;
    @NonNull
    public final MaterialButton trialButton;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;
    /**
     * Screen state read by the layout's expressions. It is null until setViewModel supplies it.
     */
    @Bindable
    protected SubscriptionOfferViewModel viewModel;
    /**
     * A testimonials adapter from the timeline fragment. The layout reads it, and
     * setFragmentHandler supplies it.
     */
    @Bindable
    protected SubscriptionOfferTimeLineFragment.TestimonialsAdapter fragmentHandler;
    /**
     * The paywall item shown as the current offer, supplied through setOffer.
     */
    @Bindable
    protected PaywallItemAdapter offer;

    protected SubscriptionOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeableImageView avatarView
            , TextView nameView
            , FrameLayout cardLayout
            , TextView priceView
            , TextView periodView
            , TextView discountView
            , MaterialButton subscribeButton
            , TitledRowBinding benefitOne
            , TitledRowBinding benefitTwo
            , TitledRowBinding benefitThree
            , MaterialButton trialButton
            , ImageView closeView
            , ViewPager2 pager
            , TextView titleView
            , TextView subtitleView
            , TextView footerView
    ) {
        // The superclass must be set up with the root and the count of observed fields before the
        // sixteen view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.cardLayout = cardLayout;
        this.priceView = priceView;
        this.periodView = periodView;
        this.discountView = discountView;
        this.subscribeButton = subscribeButton;
        this.benefitOne = benefitOne;
        this.benefitTwo = benefitTwo;
        this.benefitThree = benefitThree;
        this.trialButton = trialButton;
        this.closeView = closeView;
        this.pager = pager;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public static SubscriptionOfferBinding bind(@NonNull View view) {
        // The default component returned here is ignored, because this overload always passes null
        // as the component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static SubscriptionOfferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view that is expected to come from fragment_subscription_offer_1, with no
        // inflation, and casts the result to this type.
        return (SubscriptionOfferBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_subscription_offer_1);
    }

    public abstract void setViewModel(@Nullable SubscriptionOfferViewModel viewModel);

    public abstract void setFragmentHandler(@Nullable SubscriptionOfferTimeLineFragment.TestimonialsAdapter fragmentHandler);

    public abstract void setOffer(@Nullable PaywallItemAdapter offer);
}
